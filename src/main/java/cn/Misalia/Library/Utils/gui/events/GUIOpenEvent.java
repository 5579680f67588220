/*
 * Fired by GUIManager.openGUI only after openInventory returned a view. It carries the GUI
 * inventory and the player who opened it, and does not wrap a Bukkit event.
 */
package cn.Misalia.Library.Utils.gui.events;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

/**
 * 界面已经打开之后触发, 监听者可以再放入物品或关闭界面
 */
public class GUIOpenEvent extends Event {

    private static final HandlerList handlers = new HandlerList();

    /**
     * The same inventory the handler received, so items set here appear in the open view.
     */
    private Inventory inventory;

    /**
     * The player passed to openGUI.
     */
    private HumanEntity whoOpen;

    public GUIOpenEvent(Inventory inventory, HumanEntity whoOpen) {
        this.inventory = inventory;
        this.whoOpen = whoOpen;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public HumanEntity getWhoOpen() {
        return whoOpen;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

}
