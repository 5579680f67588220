/*
 * Wraps the Bukkit click for any click while a GUI inventory is on top, including clicks in the
 * player's own inventory. Listeners inspect or cancel it through getClickEvent.
 */
package cn.Misalia.Library.Utils.gui.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * 在界面中的任何点击
 */
public class GUIClickEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private InventoryClickEvent clickEvent;

    public GUIClickEvent(InventoryClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public InventoryClickEvent getClickEvent() {
        return clickEvent;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit needs this static method to register listeners for the event type.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }

}
