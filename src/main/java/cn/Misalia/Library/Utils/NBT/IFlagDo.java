/*
 * Receives a value for a tag flag through set.
 */
package cn.Misalia.Library.Utils.NBT;

/**
 * 这个接口用在tag标识上。一般建议使用静态变量实现
 */
public interface IFlagDo {

	public void set(Object v);
	
}
