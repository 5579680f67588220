/*
 * Copies named resource files from the plugin jar into a subfolder of the plugin's data folder,
 * re-encoding the text with a charset picked from the server's Bukkit version. Copying happens
 * only when the subfolder does not yet exist, so later calls leave both existing and missing files
 * untouched. Errors for each file are swallowed, and the loop moves on to the next name.
 */
package cn.Misalia.Library.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

import org.bukkit.plugin.Plugin;

public class SourceUtils {
    /**
     * 将jar中的资源文件保存到用户plugins中data文件夹下
     *
     * @param p         插件
     * @param folderName 资源文件夹名
     * @param fileNames    资源文件名数组
     */
    public static void saveSourceToDataFolder(Plugin p, String folderName, String[] fileNames) {
        saveSourceToDataFolder(p,folderName,fileNames,false);
    }

    /**
     * 将jar中的资源文件保存到用户plugins中data文件夹下，只有文件夹不存在时才会保存
     *
     * @param p         插件
     * @param folderName 资源文件夹名
     * @param fileNames    资源文件名数组
     * @param replace     目前未使用
     */
    public static void saveSourceToDataFolder(Plugin p, String folderName, String[] fileNames, boolean replace) {
        if (p == null || folderName == null||fileNames==null || fileNames.length==0) return;
        File folder = new File(p.getDataFolder(), folderName); // 创建文件夹File对象
        String charset = "US-ASCII";
        // The second dot-separated piece is the minor number; when it carries a dash suffix only
        // the part before the dash is parsed, so 8-R0 becomes 8, and anything above 8 selects
        // UTF-8.
        String vTmp = p.getServer().getBukkitVersion().split("\\.")[1];
        vTmp = vTmp.contains("-") ? vTmp.split("\\-")[0] : vTmp;
        if (Integer.parseInt(vTmp) > 8)
            charset = "UTF-8"; //设置1.9以上的编码为UTF-8，以下为ASCII
        if (!folder.exists()) {//如果文件夹不存在则创建它
            folder.mkdirs();
            for (String fileName : fileNames) {
                String path = folderName + "/" + fileName; // 文件路径
                File saveFile = new File(folder, fileName); // 创建文件File对象
                if (!saveFile.exists()) {
                    try {
                        // The file is created even when the jar has no matching resource, so such
                        // names end up as empty files.
                        saveFile.createNewFile();
                    } catch (Exception ex) {
                    }
                }

                InputStream in = p.getResource(path); // 获取Jar内文件对应路径 JAVA JAR包内路径需要用/代替\
                Writer out = null;
                if (in != null) {
                    try {
                        // Both sides use the same charset, so the text is decoded and re-encoded
                        // with it rather than copied byte for byte.
                        out = new OutputStreamWriter(new FileOutputStream(saveFile), charset);
                        Reader reader = new InputStreamReader(in, charset);
                        char[] data = new char[1024];
                        int len = -1;
                        while ((len = reader.read(data)) > 0) {// 当文件读取完毕时返回值-1
                            out.write(data, 0, len);
                        }
                    } catch (Exception ex) {
                    } finally {// 关闭流
                        // Streams are closed in finally, so a failed copy does not leave the
                        // resource or the output file open.
                        try {
                            in.close();
                        } catch (Exception ex) {
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Exception ex) {
                            }
                        }
                    }
                }
            }
        }

    }
}
