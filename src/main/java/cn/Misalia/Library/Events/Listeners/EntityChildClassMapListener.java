/*
 * Fills a map field marked EntityChildClassMap. Each subsection becomes an entity of the map's
 * value type, and that entity's own field, named by puting_field_key, supplies its map key. The
 * finished HashMap becomes the handler's value.
 */
package cn.Misalia.Library.Events.Listeners;

import cn.Misalia.Library.Annotation.Configuration.EntityChildClassMap;
import cn.Misalia.Library.EventHandlers.JavaEvent.SetingEntityFieldEventHandler;
import cn.Misalia.Library.Events.JavaEvent.SetingEntityFieldEvent;
import cn.Misalia.Library.Utils.Configuration.EntityManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;

public class EntityChildClassMapListener extends BaseEntityListener implements SetingEntityFieldEvent{

	@Override
	protected void setValue(SetingEntityFieldEventHandler handler) {
		Field f = handler.getSeting_field();
		EntityChildClassMap entity_child_map = f.getAnnotation(EntityChildClassMap.class);
		Map<String,Object> result_map = new HashMap<String,Object>();
		String puting_key = entity_child_map.puting_field_key();
		ConfigurationSection cs = handler.getConfig_section();
		Type field_type = f.getGenericType();
		ParameterizedType type = (ParameterizedType) field_type;
		// Index 1 is V in Map<K,V>, so the field needs concrete generic arguments or these casts
		// fail.
		Class<?> clazz = (Class<?>) type.getActualTypeArguments()[1];
		Set<String> child_keys = cs.getKeys(false);
		for(String child_key : child_keys){
			ConfigurationSection element_cs = cs.getConfigurationSection(child_key);
			// Keys holding plain values rather than subsections are skipped.
			if(element_cs == null)continue;
			Object result_obj = EntityManager.getEntityByConfiguration(clazz, element_cs);
			if(result_obj instanceof MemorySection){
				result_obj = ((MemorySection)result_obj).getValues(true);
			}
			// The key field is looked up among the fields declared on the result's own class, so
			// inherited fields are not found, and it must hold a String. For example,
			// puting_field_key "id" on an entity whose id is "sword" gives the entry "sword". On a
			// duplicate key the later entity wins. Any lookup, access or cast failure aborts the
			// whole map as a RuntimeException.
			try{
				Field key_field = result_obj.getClass().getDeclaredField(puting_key);
				key_field.setAccessible(true);
				String key = (String) key_field.get(result_obj);
				result_map.put(key, result_obj);
			}catch(Exception ex){
				throw new RuntimeException(ex);
			}
		}
		handler.setSeting_value(result_map);
	}

	@Override
	protected Class<? extends Annotation> getAnntationClass() {
		return EntityChildClassMap.class;
	}

}
