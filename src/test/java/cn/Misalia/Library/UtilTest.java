/*
 * Tests the small helpers: ids hidden in colour codes by IdUtil and read back, VariableUtil's
 * placeholder, colour and random replacements, weighted draws from RandomUtil, ReflectUtil's
 * constructing and calling, SimpleLogger's prefixes and StringUtil.isEmpty.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import cn.Misalia.Library.Utils.*;
import cn.Misalia.Library.Utils.IdUtil.IdHelper;
import cn.Misalia.Library.Utils.ReflectUtil.MethodInfo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UtilTest {
    static CraftPlayer player;

    /**
     * Reflection target with a public int constructor and a private method.
     */
    public static class Target {
        public final int v;

        public Target(int v) {
            this.v = v;
        }

        private int plus(int a) {
            return v + a;
        }
    }

    @BeforeAll
    static void start() {
        TestServer.start();
        player = TestServer.join("UtilSteve");
    }

    @Test
    void idHidesInColourCodesAndReadsBack() {
        IdHelper helper = new IdHelper("12", "§aSword", "ab", null);
        IdUtil.getIdFormartStr(helper);
        // Key "ab" and id "12" each have every character preceded by §, around ':' '[' and ']',
        // and the visible text "§aSword" is added after.
        assertEquals("§a§b§:§[§1§2§]§aSword", helper.getFullContext());
        IdHelper read = new IdHelper(null, null, "ab", helper.getFullContext());
        IdUtil.deIdFormatStr(read);
        assertEquals("12", read.getId());
        assertEquals("§aSword", read.getContext());
        IdHelper bare = new IdHelper("7", "old", "ab", "§a§b§:§[§7§]");
        IdUtil.deIdFormatStr(bare);
        // A string holding only the hidden id decodes to a null context, and encoding again gives
        // the hidden part alone.
        assertNull(bare.getContext());
        IdUtil.getIdFormartStr(bare);
        assertEquals("§a§b§:§[§7§]", bare.getFullContext());
        IdHelper other = new IdHelper("keep", "old", "zz", helper.getFullContext());
        IdUtil.deIdFormatStr(other);
        // Key "zz" does not match the hidden "ab", so the id stays "keep".
        assertEquals("keep", other.getId());
        // An empty id makes encoding throw.
        assertThrows(RuntimeException.class, () -> IdUtil.getIdFormartStr(new IdHelper("", "x", "ab", null)));
    }

    @Test
    void placeholdersAndRandomness() {
        assertEquals("hi UtilSteve", VariableUtil.ReplacePlayerName("hi %p%", "%p%", player));
        List<String> lines = new ArrayList<>(Arrays.asList("&aA", null));
        // ReplaceColorFlag edits the list in place and returns it, and a null line stays null.
        assertSame(lines, VariableUtil.ReplaceColorFlag(lines));
        assertEquals(Arrays.asList("§aA", null), lines);
        Set<String> seen = new HashSet<>();
        boolean differ = false;
        for (int i = 0; i < 200; i++) {
            // The second token lacks its closing % yet is still replaced, since only numbers are
            // seen; 5 never appears, so the upper bound is left out, and differ shows each token
            // is drawn on its own.
            String[] parts = VariableUtil.ReplaceRandomFlag("%random(1,5)% %random(1,5)").split(" ");
            seen.addAll(List.of(parts));
            differ |= !parts[0].equals(parts[1]);
        }
        assertEquals(Set.of("1", "2", "3", "4"), seen);
        assertTrue(differ);
        Set<Object> draws = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            // Range 3 to 6 yields only 3, 4 and 5.
            draws.add(RandomUtil.getRandomRange(3, 6));
            // An entry with negative weight is never drawn, while a single entry of weight 0 is
            // still returned.
            draws.add(RandomUtil.getRandomLevel(Map.of("a", 99, "never", -1)));
            draws.add(RandomUtil.getRandomLevel(Map.of("redrawn", 0), 5));
            draws.add(RandomUtil.getRandomLevelByDoubleValue(Map.of("b", 0.99, "never", -0.01)));
        }
        assertEquals(Set.of(3, 4, 5, "a", "redrawn", "b"), draws);
    }

    @Test
    void reflectConstructsAndInvokes() {
        Target target = ReflectUtil.newInstance(Target.class, 7);
        assertEquals(7, target.v);
        // The private method is found by class name and called: 7 + 3 gives 10.
        assertEquals(10, ReflectUtil.invoke(Target.class.getName(), new MethodInfo("plus"), target, 3));
        // No constructor takes a String, so construction fails with a RuntimeException.
        assertThrows(RuntimeException.class, () -> ReflectUtil.newInstance(Target.class, "x"));
        assertThrows(RuntimeException.class, () -> ReflectUtil.getClass("cn.Misalia.Library.NoSuchClass"));
        assertThrows(IllegalArgumentException.class, () -> ReflectUtil.invoke(Target.class, new MethodInfo("none"), target));
    }

    @Test
    void loggerPrefixesAndEmptyCheck() {
        SimpleLogger.sendDef(player, "hello");
        new SimpleLogger("P> ").send(player, "a", "b");
        List<String> messages = player.getMessages();
        // sendDef uses the default prefix, and a logger with its own prefix puts it before every
        // line it sends.
        assertEquals(List.of("§7[§d系统§7] hello", "P> a", "P> b"), messages.subList(messages.size() - 3, messages.size()));
        assertTrue(StringUtil.isEmpty(null) && StringUtil.isEmpty(""));
        // A single space does not count as empty.
        assertFalse(StringUtil.isEmpty(" "));
    }
}
