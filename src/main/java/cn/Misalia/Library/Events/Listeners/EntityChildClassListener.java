/*
 * Fills a field marked EntityChildClass by converting the field's own section into an instance of
 * the field's declared type through EntityManager. BaseEntityListener has already narrowed that
 * section to the field's subsection.
 */
package cn.Misalia.Library.Events.Listeners;

import cn.Misalia.Library.Annotation.Configuration.EntityChildClass;
import cn.Misalia.Library.EventHandlers.JavaEvent.SetingEntityFieldEventHandler;
import cn.Misalia.Library.Events.JavaEvent.SetingEntityFieldEvent;
import cn.Misalia.Library.Utils.Configuration.EntityManager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.bukkit.configuration.ConfigurationSection;

public class EntityChildClassListener extends BaseEntityListener implements SetingEntityFieldEvent{

	@Override
	protected void setValue(SetingEntityFieldEventHandler handler) {
		Field f = handler.getSeting_field();
		// Uses the erased declared type, so a field typed as a supertype is requested as that
		// supertype.
		Class<?> child_clazz = f.getType();
		ConfigurationSection cs = handler.getConfig_section();
		Object child_obj = EntityManager.getEntityByConfiguration(child_clazz, cs);
		handler.setSeting_value(child_obj);
	}

	@Override
	protected Class<? extends Annotation> getAnntationClass() {
		return EntityChildClass.class;
	}

}
