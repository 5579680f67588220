/*
 * Shared flow for annotation-driven field listeners: a subclass names its annotation and fills
 * setValue, while this class decides when setValue runs.
 */
package cn.Misalia.Library.Events.Listeners;

import cn.Misalia.Library.EventHandlers.JavaEvent.SetingEntityFieldEventHandler;
import cn.Misalia.Library.Events.JavaEvent.SetingEntityFieldEvent;
import cn.Misalia.Library.Exception.Configuration.ConfiguractionNullValueException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import org.bukkit.configuration.ConfigurationSection;

public abstract class BaseEntityListener implements SetingEntityFieldEvent{

	@Override
	public void init() {
		
	}

	@Override
	public void doSetingValue(SetingEntityFieldEventHandler handler) throws ConfiguractionNullValueException {
		Field set_field = handler.getSeting_field();
		Class<? extends Annotation> anntation_class = getAnntationClass();
		String filed_name = set_field.getName();
		// Acts only when the field carries the subclass's annotation and the current section has a
		// subsection named exactly like the field. For example, field "items" reads section
		// "items". Otherwise the handler is left untouched.
		if(set_field.isAnnotationPresent(anntation_class)){
			ConfigurationSection cs = handler.getConfig_section();
			cs = cs.getConfigurationSection(filed_name);
			if(cs != null){
				// The narrowed section stays on the handler, so setValue and any later reader work
				// on the child section.
				handler.setConfig_section(cs);
				this.setValue(handler);
			}
		}
	}

	@Override
	public void destory() {
		
	}
	
	protected void setValue(SetingEntityFieldEventHandler handler){
		
	}
	protected abstract Class<? extends Annotation> getAnntationClass();
}
