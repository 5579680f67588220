/*
 * Bukkit event that wraps a GUI close event and exposes the closing player, the closed inventory
 * and the confirm entries registered for that inventory's holder class. Every accessor reads
 * through the wrapped event, so setCloseEvent must be called before they are used.
 */
package cn.Misalia.Library.Utils.gui.provide.event;

import cn.Misalia.Library.Utils.gui.events.GUICloseEvent;
import cn.Misalia.Library.Utils.gui.provide.ConfirmGUI;
import cn.Misalia.Library.Utils.gui.provide.ConfirmInfo;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class ConfirmCloseEvent extends Event {
    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Shared by every instance, because Bukkit looks handlers up through the static getHandlerList
     * and getHandlers must return the same list.
     */
    private static final HandlerList handlers = new HandlerList();

    private GUICloseEvent closeEvent;

    public GUICloseEvent getCloseEvent() {
        return closeEvent;
    }

    public void setCloseEvent(GUICloseEvent closeEvent) {
        this.closeEvent = closeEvent;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public String getInventoryHolderClassName(){
        // Yields null when no close event is set or its inventory or holder is missing.
        if(closeEvent != null && closeEvent.getCloseEvent().getInventory() != null && closeEvent.getCloseEvent().getInventory().getHolder() != null){
            return closeEvent.getCloseEvent().getInventory().getHolder().getClass().getName();
        }else{
            return null;
        }
    }

    public Map<String, ConfirmInfo> getResponseInfo(){
        return ConfirmGUI.classMapperPlayerItems.get(getInventoryHolderClassName());
    }

    public Player getClosePlayer(){
        return (Player) closeEvent.getCloseEvent().getPlayer();
    }

    public Inventory getCloseInventory(){
        return closeEvent.getCloseEvent().getInventory();
    }

}
