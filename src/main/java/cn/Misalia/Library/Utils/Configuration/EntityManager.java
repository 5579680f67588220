/*
 * Builds an object from a configuration section by reflection, filling each field from the key of
 * the same name. Hooks registered through registerEvent get the first try at each field, in
 * registration order. The first hook that gives a non-null value or throws
 * ConfiguractionNullValueException decides the field; otherwise config.get(fieldName) is used.
 */
package cn.Misalia.Library.Utils.Configuration;

import cn.Misalia.Library.EventHandlers.JavaEvent.SetingEntityFieldEventHandler;
import cn.Misalia.Library.Events.JavaEvent.SetingEntityFieldEvent;
import cn.Misalia.Library.Exception.Configuration.ConfiguractionNullValueException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;

public class EntityManager {
	
	/**
	 * Shared by every conversion, so a hook added later applies to all later calls.
	 */
	private static List<SetingEntityFieldEvent> register_events = new ArrayList<SetingEntityFieldEvent>();
	
	public static void registerEvent(SetingEntityFieldEvent event) {
		register_events.add(event);
	}
	
	/**
	 * 这是一个将配置文件转换为一个类的工具，一般期望的类中的字段与配置文件中的key相一致
	 * 如果没有筛选出来转换的类型则不会进行转化
	 */
	public static <T> T getEntityByConfiguration(Class<T> clazz, ConfigurationSection config) {
		return getEntityByConfiguration(clazz, config, false);
	}
	
	/**
	 * Needs a no-arg constructor. Only non-static fields declared on clazz itself are set, not
	 * inherited ones. Any failure is rethrown wrapped in a RuntimeException.
	 */
	public static <T> T getEntityByConfiguration(Class<T> clazz, ConfigurationSection config, boolean debug) {
		try {
			T clazz_obj = clazz.newInstance();
			if(debug) {
				System.out.println("=**********************************************************调试开始**********************************************************=");
				System.out.println("----------------------------------------------------------------------------------------------------------------");
				System.out.println("------->     clazz: " + clazz.getName());
				System.out.println("------->     clazz_obj: " + clazz_obj);
			}
			Field[] fields = clazz.getDeclaredFields();
			if(fields != null && fields.length > 0) {
				for(Field field: fields) {
					if(Modifier.isStatic(field.getModifiers())) continue;
					field.setAccessible(true);
					Object set_obj = clazz_obj;
					Object value = null;
					// Each field gets one handler, created with a null value; its value is read
					// again after each hook runs.
					SetingEntityFieldEventHandler handler = new SetingEntityFieldEventHandler(set_obj, value, field, clazz, config);
					boolean hasValueButIsNull = false;
					for(SetingEntityFieldEvent event: register_events) {
						try {
							event.doSetingValue(handler);
							value = handler.getSeting_value();
						} catch (ConfiguractionNullValueException e) {
							// Marks the field as explicitly null, so the config fallback below is
							// skipped.
							hasValueButIsNull = true;
						}
						// Stops at the first hook that decided the field, and later hooks are not
						// asked.
						if(hasValueButIsNull || value != null) break;
					}
					if(hasValueButIsNull) {
						value = null;
					}else if(value == null) {
						value = config.get(field.getName());
					}
					// A nested section becomes the map of all its nested paths from
					// getValues(true), so the field has to accept a Map.
					if(value instanceof MemorySection) {
						value = ((MemorySection)value).getValues(true);
					}
					if(debug) {
						System.out.println("------->     set_obj: " + set_obj);
						System.out.println("------->     field.getName(): " + field.getName());
						System.out.println("------->     value: " + value);
						System.out.println("----------------------------------------------------------------------------------------------------------------");
					}
					// This throws when the value's type does not fit the field, including null for
					// a primitive field, and the catch below wraps that exception.
					field.set(set_obj, value);
				}
			}
			if(debug) {
				System.out.println("=**********************************************************调试结束**********************************************************=");
			}
			return clazz_obj;
		} catch (Exception ex) {
			if(debug) ex.printStackTrace();
			throw new RuntimeException(ex);
		}
	}
	
}
