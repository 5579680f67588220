package cn.Misalia.Library.Utils.gui.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * 点击界面自己容器中的位置(原始位置小于界面大小)
 */
public class GUIClickAssemblyEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    private InventoryClickEvent clickEvent;

    public GUIClickAssemblyEvent(InventoryClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public InventoryClickEvent getClickEvent() {
        return clickEvent;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
