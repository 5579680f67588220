/*
 * Empty interface in the GUI package that declares no methods.
 */
package cn.Misalia.Library.GUIS;

public interface IBaseGUIRealization {
	
}
