/*
 * Checks that GUIManager turns inventory events into GUI events, using a Menu that holds one
 * Button assembly. It then checks ConfirmGUI: the pane layout, the shown item, each button's
 * response, cleanup on close, and closing with an error when the info has no item. Recorder logs
 * only events whose holder is a Menu or whose holder class name is Confirm's, so other GUIs opened
 * in these tests do not add to LOG.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import cn.Misalia.Library.Utils.gui.AbstractGUIAssembly;
import cn.Misalia.Library.Utils.gui.AbstractGUIHandler;
import cn.Misalia.Library.Utils.gui.comment.AssemblySlot;
import cn.Misalia.Library.Utils.gui.core.GUIManager;
import cn.Misalia.Library.Utils.gui.events.*;
import cn.Misalia.Library.Utils.gui.provide.*;
import cn.Misalia.Library.Utils.gui.provide.event.*;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GUITest {
    static final List<Object> LOG = new ArrayList<>();

    public static class Menu extends AbstractGUIHandler {
        public Menu() {
            // openGUI creates Button through its no-arg constructor.
            assemblys.add(Button.class);
        }
    }

    public static class Button extends AbstractGUIAssembly {
        public Button() {
            slots.add(new AssemblySlot(3, new ItemStack(Material.DIAMOND)));
        }
    }

    public static class Confirm extends ConfirmGUI<String> {
        public Confirm(String id, ConfirmInfo<String> info) {
            super(id, info);
        }

        @Override
        public String getTitle() {
            return "GUITest confirm";
        }
    }

    public static class Recorder implements Listener {
        void log(org.bukkit.event.Event e, Object o) {
            if (GUIManager.extendsHandler(e, Menu.class)) {
                LOG.add(o);
            }
        }

        /**
         * Confirm events report their holder as a class name string, not an object.
         */
        void log(String holder, Object o) {
            if (Confirm.class.getName().equals(holder)) {
                LOG.add(o);
            }
        }

        @EventHandler
        public void open(GUIOpenEvent e) {
            log(e, "open");
        }

        @EventHandler
        public void click(GUIClickEvent e) {
            log(e, "click");
        }

        @EventHandler
        public void assembly(GUIClickAssemblyEvent e) {
            log(e, "assembly");
        }

        @EventHandler
        public void close(GUICloseEvent e) {
            log(e, "close");
        }

        @EventHandler
        public void confirmOpen(ConfirmOpenEvent e) {
            log(e.getInventoryHolderClassName(), e.getConfirmInfo());
        }

        @EventHandler
        public void response(ConfirmResponseEvent e) {
            log(e.getInventoryHolderClassName(), e.getResponseType());
        }

        @EventHandler
        public void confirmClose(ConfirmCloseEvent e) {
            // Response info can be null; it is looked up by the closing player's UUID string.
            if (e.getResponseInfo() != null) {
                String id = e.getClosePlayer().getUniqueId().toString();
                log(e.getInventoryHolderClassName(), e.getResponseInfo().get(id));
            }
        }
    }

    @BeforeAll
    static void setUp() {
        TestServer.start().getPluginManager().registerEvents(new Recorder(), TestServer.testPlugin());
    }

    @Test
    void guiManagerTurnsInventoryEventsIntoGuiEvents() {
        CraftPlayer p = TestServer.join("GUITest_menu");
        Menu menu = new Menu();
        LOG.clear();
        GUIManager.openGUI(p, menu);
        Inventory top = p.getOpenInventory().getTopInventory();
        assertSame(menu, top.getHolder());
        // Menu sets no size, so 54 is what it inherits.
        assertEquals(54, top.getSize());
        assertEquals(Material.DIAMOND, top.getItem(3).getType());
        // GUIManager itself does not cancel clicks.
        assertFalse(p.click(3).isCancelled());
        // Raw slot 59 lies in the player's inventory, so this fires a click but no assembly event.
        p.click(54 + 5);
        p.closeInventory();
        // An inventory with a null holder fires no GUI events, so this click is not logged.
        p.openInventory(Bukkit.createInventory(null, 9, "Test GUI"));
        p.click(3);
        assertEquals(List.of("open", "click", "assembly", "click", "close"), LOG);
    }

    @Test
    void confirmDialogAnswersEachButton() {
        CraftPlayer p = TestServer.join("GUITest_confirm");
        String id = p.getUniqueId().toString();
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ConfirmInfo<String> info = new ConfirmInfo<>(sword, "deal");
        LOG.clear();
        GUIManager.openGUI(p, new Confirm(id, info));
        Inventory top = p.getOpenInventory().getTopInventory();
        assertEquals(9, top.getSize());
        // Expected pane data value per slot; -1 marks slot 4, which holds the shown item.
        int[] colours = {15, 15, 5, 15, -1, 15, 14, 15, 15};
        for (int i = 0; i < 9; i++) {
            if (colours[i] >= 0) {
                assertEquals(Material.STAINED_GLASS_PANE, top.getItem(i).getType());
                assertEquals(colours[i], top.getItem(i).getDurability(), "slot " + i);
            }
        }
        assertEquals(Material.DIAMOND_SWORD, top.getItem(4).getType());
        assertTrue(top.getItem(4).getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        // The shown item carries HIDE_ENCHANTS but the passed sword does not, so a copy is
        // displayed.
        assertFalse(sword.getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        // Slots 2, 6, 0 and 4 answer SUCCESS, FAILED, CALL_BACK and SHOT_ITEM in turn. Raw slot 14
        // is in the player's inventory and gives no response, though every click is cancelled.
        for (int slot : new int[] {2, 6, 0, 4, 9 + 5}) {
            assertTrue(p.click(slot).isCancelled(), "slot " + slot);
        }
        p.closeInventory();
        assertEquals(List.of(info, ConfirmResponseType.SUCCESS, ConfirmResponseType.FAILED,
                ConfirmResponseType.CALL_BACK, ConfirmResponseType.SHOT_ITEM, info), LOG);
        // Closing removes the player's entry from the per-class map.
        assertFalse(ConfirmGUI.classMapperPlayerItems.get(Confirm.class.getName()).containsKey(id));
    }

    @Test
    void confirmWithoutInfoClosesWithError() {
        CraftPlayer p = TestServer.join("GUITest_noinfo");
        // A null show item makes the dialog close at once with an error message.
        GUIManager.openGUI(p, new Confirm(UUID.randomUUID().toString(), new ConfirmInfo<>(null, "none")));
        assertNull(p.getOpenInventory());
        assertEquals(List.of(Main.prefix + "发生意外错误！请重试"), p.getMessages());
    }
}
