/*
 * Fills a collection field marked EntityChildClassList. Each direct subsection of the field's
 * section is converted through EntityManager into the collection's element type, and the results
 * are gathered into an ArrayList that becomes the handler's value.
 */
package cn.Misalia.Library.Events.Listeners;

import cn.Misalia.Library.Annotation.Configuration.EntityChildClassList;
import cn.Misalia.Library.EventHandlers.JavaEvent.SetingEntityFieldEventHandler;
import cn.Misalia.Library.Events.JavaEvent.SetingEntityFieldEvent;
import cn.Misalia.Library.Utils.Configuration.EntityManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.MemorySection;

public class EntityChildClassListListener extends BaseEntityListener implements SetingEntityFieldEvent{

	@Override
	protected void setValue(SetingEntityFieldEventHandler handler) {
		ConfigurationSection cs = handler.getConfig_section();
		Field f = handler.getSeting_field();
		Type field_type = f.getGenericType();
		// The field must be declared with a generic type such as List<Reward>; a raw type fails
		// this cast, and the first type argument must itself be a class.
		ParameterizedType type = (ParameterizedType) field_type;
		Class<?> clazz = (Class<?>) type.getActualTypeArguments()[0];
		Collection<Object> result = new ArrayList<Object>();
		// Only direct keys are walked, and the elements follow the order in which the keys come
		// back.
		Set<String> keys = cs.getKeys(false);
		for(String str : keys){
			ConfigurationSection csc = cs.getConfigurationSection(str);
			Object obj = EntityManager.getEntityByConfiguration(clazz, csc);
			// A MemorySection result is flattened into its deep values map, so the list holds
			// plain maps rather than live sections.
			if(obj instanceof MemorySection){
				obj = ((MemorySection)obj).getValues(true);
			}
			result.add(obj);
		}
		handler.setSeting_value(result);
	}

	@Override
	protected Class<? extends Annotation> getAnntationClass() {
		return EntityChildClassList.class;
	}

}
