/*
 * Checked exception whose message is always the same fixed text about a value that was read as
 * null.
 */
package cn.Misalia.Library.Exception.Configuration;

public class ConfiguractionNullValueException extends Exception{
	private static final long serialVersionUID = -8056669303247582767L;

	@Override
	public String getMessage(){
		return "That is Readed! But Value Is Null!";
	}
}
