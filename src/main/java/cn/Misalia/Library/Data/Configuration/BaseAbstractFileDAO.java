/*
 * Abstract base for file DAOs; subclasses name the files used to save and load.
 */
package cn.Misalia.Library.Data.Configuration;

import java.io.File;

public abstract class BaseAbstractFileDAO implements IBaseFileDAO{
	protected abstract File getSaveingFile();
	protected abstract File getLoadingFile();
}
