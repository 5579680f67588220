/*
 * Contract for listeners that compute one reflected field's value from configuration, with init
 * and destory hooks around doSetingValue. The value is computed on the shared handler, and the
 * call may throw the checked null-value exception.
 */
package cn.Misalia.Library.Events.JavaEvent;

import cn.Misalia.Library.EventHandlers.JavaEvent.SetingEntityFieldEventHandler;
import cn.Misalia.Library.Exception.Configuration.ConfiguractionNullValueException;

public interface SetingEntityFieldEvent {
	public void init();
	public void doSetingValue(SetingEntityFieldEventHandler event) throws ConfiguractionNullValueException;
	public void destory();
}
