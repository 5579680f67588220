/*
 * Fills a field marked EntityId with the name of the handler's configuration section, which is the
 * last part of its path, so an entity receives the key it was loaded under.
 */
package cn.Misalia.Library.Events.Listeners;

import cn.Misalia.Library.Annotation.Configuration.EntityId;
import cn.Misalia.Library.EventHandlers.JavaEvent.SetingEntityFieldEventHandler;
import cn.Misalia.Library.Events.JavaEvent.SetingEntityFieldEvent;
import cn.Misalia.Library.Exception.Configuration.ConfiguractionNullValueException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public class EntityIdListener implements SetingEntityFieldEvent{

	@Override
	public void init() {
		
	}

	@Override
	public void doSetingValue(SetingEntityFieldEventHandler handler)
			throws ConfiguractionNullValueException {
		// Unlike the BaseEntityListener subclasses, this listener does no subsection lookup, so it
		// uses the section the handler arrives with.
		Field set_field = handler.getSeting_field();
		Annotation anno = set_field.getAnnotation(EntityId.class);
		if(anno != null){
			handler.setSeting_value(handler.getConfig_section().getName());
		}
	}

	@Override
	public void destory() {
		
	}

}
