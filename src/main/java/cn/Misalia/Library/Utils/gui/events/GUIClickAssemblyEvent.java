/*
 * Fired after GUIClickEvent for clicks inside the GUI's own slots. Because it has its own
 * HandlerList, listeners of GUIClickEvent are not called for it.
 */
package cn.Misalia.Library.Utils.gui.events;

import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * 点击界面自己容器中的位置(原始位置小于界面大小), 在GUIClickEvent之后触发, 有自己的监听列表
 */
public class GUIClickAssemblyEvent extends GUIClickEvent {

    /**
     * Separate from the parent's list, so each click reaches parent listeners once.
     */
    private static final HandlerList handlers = new HandlerList();

    public GUIClickAssemblyEvent(InventoryClickEvent clickEvent) {
        super(clickEvent);
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
