/*
 * Base assembly whose slot list subclasses fill in their constructors; getSlots returns that live
 * list itself.
 */
package cn.Misalia.Library.Utils.gui;

import cn.Misalia.Library.Utils.gui.comment.AssemblySlot;
import cn.Misalia.Library.Utils.gui.core.IGUIAssembly;

import java.util.ArrayList;
import java.util.List;

public class AbstractGUIAssembly implements IGUIAssembly {
	
	protected List<AssemblySlot> slots = new ArrayList<>();
	
	@Override
	public List<AssemblySlot> getSlots() {
		return this.slots;
	}
}
