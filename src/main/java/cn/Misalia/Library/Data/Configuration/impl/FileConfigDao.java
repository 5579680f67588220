/*
 * Concrete file DAO that joins the file contract (save to disk, reload, cache map) with the
 * generic save, find, update, list and delete operations. It also fills the protected hooks that
 * name the saving and loading files.
 */
package cn.Misalia.Library.Data.Configuration.impl;

import cn.Misalia.Library.Data.Configuration.BaseAbstractFileDAO;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FileConfigDao extends BaseAbstractFileDAO{

	@Override
	public void saveToHardDisk() {
		
	}

	@Override
	public void reloadOnFile() {
		
	}

	@Override
	public Map<String, Object> getCaches() {
		return null;
	}

	@Override
	public void save(Object obj) {
		
	}

	@Override
	public Object find(Object obj, Serializable id) {
		return null;
	}

	@Override
	public void update(Object obj) {
		
	}

	@Override
	public <T> List<T> list() {
		return null;
	}

	@Override
	public void delete(Object obj, Serializable id) {
		
	}
	@Override
	protected File getSaveingFile() {
		return null;
	}
	@Override
	protected File getLoadingFile() {
		return null;
	}

}
