/*
 * Adds saving to disk, reloading from the file and a string-keyed cache map to the generic
 * data-access contract.
 */
package cn.Misalia.Library.Data.Configuration;

import cn.Misalia.Library.Data.IBaseDataAccessObject;

import java.util.Map;

public interface IBaseFileDAO extends IBaseDataAccessObject{
	public void saveToHardDisk();
	public void reloadOnFile();
	public Map<String, Object> getCaches();
}
