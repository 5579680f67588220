/*
 * Bukkit event carrying a raw inventory click together with the response type chosen in a confirm
 * GUI. The clicked inventory's holder class name is the key for looking up the confirm entries in
 * ConfirmGUI.classMapperPlayerItems.
 */
package cn.Misalia.Library.Utils.gui.provide.event;

import cn.Misalia.Library.Utils.gui.provide.ConfirmGUI;
import cn.Misalia.Library.Utils.gui.provide.ConfirmInfo;
import cn.Misalia.Library.Utils.gui.provide.ConfirmResponseType;

import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ConfirmResponseEvent extends Event {


    /**
     * Static, so that getHandlers and getHandlerList, which Bukkit needs for registering
     * listeners, share one list.
     */
    private static final HandlerList handlers = new HandlerList();

    private InventoryClickEvent clickEvent;

    private ConfirmResponseType responseType;

    public InventoryClickEvent getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(InventoryClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public ConfirmResponseType getResponseType() {
        return responseType;
    }

    public String getInventoryHolderClassName(){
        if(clickEvent != null && clickEvent.getInventory() != null && clickEvent.getInventory().getHolder() != null){
            return clickEvent.getInventory().getHolder().getClass().getName();
        }else{
            return null;
        }
    }

    /**
     * Looks up the entries stored under the holder's fully qualified class name; that name is null
     * when no click event is set.
     */
    public Map<String, ConfirmInfo> getResponseInfo(){
        return ConfirmGUI.classMapperPlayerItems.get(getInventoryHolderClassName());
    }

    public void setResponseType(ConfirmResponseType responseType) {
        this.responseType = responseType;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
