package cn.Misalia.Library;

/**
 * Test helper: another plug-in built on the library (src/test/resources/testplugin).
 */
public class TestPlugin extends BasePlugin {
}
