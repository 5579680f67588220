/*
 * Bukkit event for the opening of a confirm GUI, carrying the wrapped GUI open event and an
 * attached ConfirmInfo. The holder class name, inventory and player all come from the wrapped open
 * event, which must be set first; getResponseInfo uses that class name as the key into
 * ConfirmGUI.classMapperPlayerItems.
 */
package cn.Misalia.Library.Utils.gui.provide.event;

import cn.Misalia.Library.Utils.gui.events.GUIOpenEvent;
import cn.Misalia.Library.Utils.gui.provide.ConfirmGUI;
import cn.Misalia.Library.Utils.gui.provide.ConfirmInfo;

import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class ConfirmOpenEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private GUIOpenEvent openEvent;

    private ConfirmInfo confirmInfo;

    public ConfirmInfo getConfirmInfo() {
        return confirmInfo;
    }

    public void setConfirmInfo(ConfirmInfo confirmInfo) {
        this.confirmInfo = confirmInfo;
    }

    public GUIOpenEvent getOpenEvent() {
        return openEvent;
    }

    public void setOpenEvent(GUIOpenEvent openEvent) {
        this.openEvent = openEvent;
    }

    public String getInventoryHolderClassName(){
        // Each link is checked in turn, so a missing event, inventory or holder returns null
        // instead of failing.
        if(openEvent != null && openEvent.getInventory() != null && openEvent.getInventory().getHolder() != null){
            return openEvent.getInventory().getHolder().getClass().getName();
        }else{
            return null;
        }
    }

    public Inventory getOpenInventory(){
        return openEvent.getInventory();
    }

    public Player getOpenPlayer(){
        // The opener is cast to Player, so it must be a player.
        return (Player) openEvent.getWhoOpen();
    }

    public Map<String, ConfirmInfo> getResponseInfo(){
        return ConfirmGUI.classMapperPlayerItems.get(getInventoryHolderClassName());
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
