package org.bukkit.craftbukkit.v1_12_R1.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_12_R1.CraftCommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in server (stubs/): a joined player. Beside the Bukkit API it has the host's part that a
 * game client would drive: click a raw slot of the open inventory.
 */
public class CraftPlayer extends CraftCommandSender implements Player {
    private final CraftServer server;
    private final UUID id;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private final EntityEquipment equipment = new EntityEquipment() {
        @Override
        public ItemStack getItemInHand() {
            return inventory.getItemInHand();
        }

        @Override
        public void setItemInHand(ItemStack item) {
            inventory.setItemInHand(item);
        }
    };
    private Location location;
    private InventoryView openView;
    private String displayName;
    private String playerListName;
    private String customName;

    public CraftPlayer(CraftServer server, String name, UUID id, World world) {
        super(name, false);
        this.server = server;
        this.id = id;
        this.location = new Location(world, 0, 64, 0);
        this.displayName = name;
        this.playerListName = name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean isOnline() {
        return server.getPlayer(id) == this;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Sets the location and returns true without firing PlayerTeleportEvent, which Bukkit fires
     * and a listener may cancel.
     */
    @Override
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    @Override
    public void setCustomName(String name) {
        this.customName = name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        this.displayName = name;
    }

    @Override
    public String getPlayerListName() {
        return playerListName;
    }

    @Override
    public void setPlayerListName(String name) {
        this.playerListName = name;
    }

    /**
     * Always the server's main scoreboard, since this player has no setScoreboard.
     */
    @Override
    public Scoreboard getScoreboard() {
        return server.getMainScoreboard();
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public EntityEquipment getEquipment() {
        return equipment;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void updateInventory() {
        // The stand-in has no client to refresh.
    }

    /**
     * Closes what is open first, then fires InventoryOpenEvent before the view opens.
     */
    @Override
    public InventoryView openInventory(Inventory top) {
        closeInventory();
        InventoryView view = new InventoryView(top, inventory, this);
        InventoryOpenEvent event = new InventoryOpenEvent(view);
        server.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return null;
        }
        openView = view;
        return view;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView;
    }

    @Override
    public void closeInventory() {
        InventoryView view = openView;
        if (view != null) {
            openView = null;
            server.getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
    }

    /**
     * The client clicks a raw slot of the open view: the click event is fired and returned.
     */
    public InventoryClickEvent click(int rawSlot) {
        // Fires the event on openView as it stands, null when nothing is open, and moves no items
        // whatever the listeners decide, unlike a real click.
        InventoryClickEvent event = new InventoryClickEvent(openView, rawSlot);
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Override
    public String toString() {
        return "CraftPlayer{name=" + getName() + "}";
    }
}
