/*
 * Mutable carrier handed to field-setting listeners. It holds the target object, the reflected
 * field, a class, the configuration section to read from and a value slot. A listener reads the
 * field and section, may replace the section with a narrower one, and writes its computed value
 * back through setSeting_value.
 */
package cn.Misalia.Library.EventHandlers.JavaEvent;

import java.lang.reflect.Field;

import org.bukkit.configuration.ConfigurationSection;

public class SetingEntityFieldEventHandler {
	private Object seting_object;
	/**
	 * Value slot that listeners fill; each write replaces the previous value.
	 */
	private Object seting_value;
	private Field seting_field;
	private Class<?> clazz;
	/**
	 * Section the value is read from; BaseEntityListener swaps in the child section named after
	 * the field before delegating to setValue.
	 */
	private ConfigurationSection config_section;
	public SetingEntityFieldEventHandler(Object seting_object,Object seting_value,Field seting_field,Class<?> clazz,ConfigurationSection config_section){
		this.seting_object = seting_object;
		this.seting_value = seting_value;
		this.seting_field = seting_field;
		this.clazz = clazz;
		this.config_section = config_section;
	}
	public Object getSeting_object() {
		return seting_object;
	}
	public void setSeting_object(Object seting_object) {
		this.seting_object = seting_object;
	}
	public Object getSeting_value() {
		return seting_value;
	}
	public void setSeting_value(Object seting_value) {
		this.seting_value = seting_value;
	}
	public Field getSeting_field() {
		return seting_field;
	}
	public void setSeting_field(Field seting_field) {
		this.seting_field = seting_field;
	}
	public Class<?> getClazz() {
		return clazz;
	}
	public void setClazz(Class<?> clazz) {
		this.clazz = clazz;
	}
	public ConfigurationSection getConfig_section() {
		return config_section;
	}
	public void setConfig_section(ConfigurationSection config_section) {
		this.config_section = config_section;
	}
}
