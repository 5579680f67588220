/*
 * Copies a resource from the plugin jar into a folder under the plugin's data folder, or creates
 * that folder, but only when the folder does not exist yet. Instances come only from
 * FolderManagerBuilder. Its builder method checks that every @RequiredField field (plugin and
 * resourceFolderName) is non-null before returning.
 */
package cn.Misalia.Library.Utils.FileData;

import cn.Misalia.Library.Annotation.Manager.RequiredField;

import java.io.File;
import java.lang.reflect.Field;

import org.bukkit.plugin.Plugin;

public class FolderManager {
	@RequiredField
	private Plugin plugin;
	private String fileName;
	@RequiredField
	private String resourceFolderName;
	private boolean replace;
	
	private FolderManager() {}

	public Plugin getPlugin() {
		return plugin;
	}

	public void setPlugin(Plugin plugin) {
		this.plugin = plugin;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getResourceFolderName() {
		return resourceFolderName;
	}

	public void setResourceFolderName(String resourceFolderName) {
		this.resourceFolderName = resourceFolderName;
	}

	public boolean isReplace() {
		return replace;
	}

	public void setReplace(boolean replace) {
		this.replace = replace;
	}
	
	public void MoveFolder() {
		File resource_file = new File(this.plugin.getDataFolder(), this.resourceFolderName);
		// If the folder already exists nothing is done, even when fileName names a resource that
		// has not been copied.
		if(!resource_file.exists()) {
			String path = this.resourceFolderName;
			// Without a file name only the folder itself is made; mkdir needs the data folder to
			// exist already.
			if(this.fileName == null || "".equals(this.fileName)) {
				resource_file.mkdir();
			}else {
				// Folder and file are joined with a backslash; for example, lang and zh.yml give
				// lang\zh.yml, which is passed to saveResource with the replace flag.
				path += "\\" + this.fileName;
				this.plugin.saveResource(path, this.replace);
			}
		}
	}
	
	public static class FolderManagerBuilder {
		private FolderManager fm;
		
		public FolderManagerBuilder() {
			this.fm = new FolderManager();
		}
		
		public FolderManagerBuilder setPlugin(Plugin plugin) {
			this.fm.plugin = plugin;
			return this;
		}
		public FolderManagerBuilder setFileName(String fileName) {
			this.fm.fileName = fileName;
			return this;
		}
		public FolderManagerBuilder setResourceFolderName(String resourceFolderName) {
			this.fm.resourceFolderName = resourceFolderName;
			return this;
		}
		public FolderManagerBuilder setReplace(boolean replace) {
			this.fm.replace = replace;
			return this;
		}
		
		/**
		 * Returns the same instance on each call, so setters used afterwards still change it. A
		 * missing required field surfaces as a RuntimeException whose cause names the field.
		 */
		public FolderManager builder() {
			Field[] fields = this.fm.getClass().getDeclaredFields();
			if(fields != null) {
				for(Field field: fields) {
					field.setAccessible(true);
					RequiredField rf = field.getAnnotation(RequiredField.class);
					if(rf != null) {
						try {
							if(field.get(this.fm) == null) {
								throw new RuntimeException("building FolderManager Failed! cause field: " + field.getName() + " is Required!");
							}
						} catch (Exception ex) {
							throw new RuntimeException(ex);
						}
					}
				}
			}
			return this.fm;
		}
	}
}
