/*
 * Which part of a confirm screen was clicked, as ConfirmGUIListener maps slots.
 */
package cn.Misalia.Library.Utils.gui.provide;

public enum ConfirmResponseType {
	CALL_BACK,
	SUCCESS,
	FAILED,
	SHOT_ITEM
	;
}
