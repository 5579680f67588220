/*
 * Wraps the Bukkit close event of an inventory held by an IGUIHandler. GUIManager fires it on
 * every such close, and listeners reach the inventory and player through getCloseEvent.
 */
package cn.Misalia.Library.Utils.gui.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * 界面关闭
 */
public class GUICloseEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private InventoryCloseEvent closeEvent;

    public GUICloseEvent(InventoryCloseEvent closeEvent) {
        this.closeEvent = closeEvent;
    }

    public InventoryCloseEvent getCloseEvent() {
        return closeEvent;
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
