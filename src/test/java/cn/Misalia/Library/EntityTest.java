/*
 * Checks EntityManager mapping a YAML section onto an object with annotated child fields. It also
 * checks EntityCache loading every yml file in a folder keyed by a named field, and
 * AbstractDiskOperation with a missing folder and an unknown key field.
 */
package cn.Misalia.Library;

import static org.junit.jupiter.api.Assertions.*;

import cn.Misalia.Library.Annotation.Configuration.*;
import cn.Misalia.Library.Caches.EntityCache;
import cn.Misalia.Library.Caches.IEntityCacheHandler;
import cn.Misalia.Library.Caches.Disk.AbstractDiskOperation;
import cn.Misalia.Library.Utils.Configuration.EntityManager;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EntityTest {
    public static class Part {
        static final long serialVersionUID = 1L;
        /**
         * The section's own key goes here, for example "weapon" or "m1".
         */
        @EntityId public String id;
        public String name;
    }

    public static class Boss {
        @EntityId public String id;
        public String name;
        public int hp;
        public Map<String, Object> extra;
        @EntityChildClass public Part weapon;
        @EntityChildClassList public List<Part> minions;
        /**
         * Drops are keyed by each child's name field: section d1 with name "gold" is stored under
         * "gold".
         */
        @EntityChildClassMap(puting_field_key = "name") public Map<String, Part> drops;
    }

    public static class Card {
        public String code;
        public int power;
    }

    /**
     * start writes three entries across two files here.
     */
    static final File FOLDER = new File("target/test-server/entity-cache");

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
        FOLDER.mkdirs();
        Files.writeString(new File(FOLDER, "a.yml").toPath(), "one: {code: A1, power: 1}\ntwo: {code: A2, power: 2}\n");
        Files.writeString(new File(FOLDER, "b.yml").toPath(), "three: {code: B1, power: 3}\n");
    }

    @Test
    void sectionBecomesObjectWithChildren() {
        YamlConfiguration yaml = new YamlConfiguration();
        yaml.loadFromString("king:\n  name: King\n  hp: 20\n  extra: {a: {b: 1}}\n  weapon: {name: axe}\n"
                + "  minions: {m1: {name: imp}, m2: {name: orc}}\n  drops: {d1: {name: gold}, d2: {name: gem}, n: 3}\n");
        Boss boss = EntityManager.getEntityByConfiguration(Boss.class, yaml.getConfigurationSection("king"));
        assertEquals("king", boss.id);
        assertEquals("King", boss.name);
        assertEquals(20, boss.hp);
        // Nested maps are flattened to dotted keys: {a: {b: 1}} becomes "a.b" -> 1.
        assertEquals(1, boss.extra.get("a.b"));
        assertEquals("weapon", boss.weapon.id);
        assertEquals("axe", boss.weapon.name);
        assertEquals(List.of("m1", "m2"), boss.minions.stream().map(p -> p.id).toList());
        assertEquals("orc", boss.minions.get(1).name);
        assertEquals("d1", boss.drops.get("gold").id);
        assertEquals("d2", boss.drops.get("gem").id);
        // The plain value "n: 3" is not a section, so only two drops remain.
        assertEquals(2, boss.drops.size());
        // The root configuration instead of a named section throws.
        assertThrows(RuntimeException.class, () -> EntityManager.getEntityByConfiguration(Boss.class, yaml));
    }

    static IEntityCacheHandler<Card> handler(File folder, String key) {
        return new IEntityCacheHandler<Card>() {
            public Class<Card> getEntityClass() {
                return Card.class;
            }

            public File getEntityFolder() {
                return folder;
            }

            public String getEntityPutingKey() {
                return key;
            }
        };
    }

    @Test
    void cacheLoadsFolderKeyedByField() {
        EntityCache<Card> cache = EntityCache.getInstance(handler(FOLDER, "code"));
        // A second getInstance with a different key field still returns the first cache.
        assertSame(cache, EntityCache.getInstance(handler(FOLDER, "power")));
        // Nothing is loaded until reload.
        assertTrue(cache.isEmpty());
        cache.reload();
        assertEquals(3, cache.getEntrySet().size());
        assertEquals(2, cache.getEntity("A2").power);
        assertEquals(3, cache.getEntity("B1").power);
        cache.putEntity("X", new Card());
        cache.remove("A1");
        assertNotNull(cache.getEntity("X"));
        assertNull(cache.getEntity("A1"));
        // reload discards the in-memory put and remove and reads the files again.
        cache.reload();
        assertNull(cache.getEntity("X"));
        assertEquals(1, cache.getEntity("A1").power);
        cache.clear();
        assertTrue(cache.isEmpty());
    }

    @Test
    void diskReloadBranches() {
        // A missing folder gives an empty result.
        assertTrue(new AbstractDiskOperation<>(handler(new File("target/test-server/none"), "code")).reload().isEmpty());
        AbstractDiskOperation<Card> bad = new AbstractDiskOperation<>(handler(FOLDER, "nope"));
        // "nope" is not a field of Card, so reload throws.
        assertThrows(RuntimeException.class, bad::reload);
    }
}
