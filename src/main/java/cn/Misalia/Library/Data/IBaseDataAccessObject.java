/*
 * Generic data-access contract: save, update and list objects, and find or delete one by a
 * serializable id.
 */
package cn.Misalia.Library.Data;

import java.io.Serializable;
import java.util.List;

public interface IBaseDataAccessObject {
	public void save(Object obj);
	public Object find(Object obj,Serializable id);
	public void update(Object obj);
	public<T> List<T> list();
	public void delete(Object obj,Serializable id);
}
