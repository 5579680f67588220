package cn.Misalia.Library.Utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

/**
 *  变量工具类
 */
public class VariableUtil {
    /**
     * 将字符串内指定名字的占位符替换成玩家的名字
     * @param str 输入的字符串
     * @param regex 占位符
     * @param p 玩家
     * @return 替换完成的字符串
     */
    public static String ReplacePlayerName(String str,String regex,Player p){
        // regex is a regular expression, so placeholder characters such as '(' or '$' must be
        // escaped.
        return str.replaceAll(regex,p.getName());
    }

    /**
     * 将字符串中的颜色标记(&)替换为真正的颜色标记(§)
     * @param str 输入的字符串
     * @return 替换的字符串
     */
    public static String ReplaceColorFlag(String str){
        if(str!=null) return str.replaceAll("&","§");
        else return str;
    }

    /**
     * 将列表中每一个字符串中的颜色标记替换为真正的颜色标记
     * @param strs 列表
     * @return 替换好颜色代码的列表
     */
    public static List<String> ReplaceColorFlag(List<String> strs){
        // The list is changed in place and the same list is returned. null entries stay as they
        // are.
        if(strs!=null&&strs.size()>0) for(int i =0;i<strs.size();i++) {
            String str = strs.get(i);
            String strTmp = ReplaceColorFlag(str);
            if(strTmp!=null) strs.set(i,strTmp);
        }
        return strs;
    }

    /**
     * 将字符串中指定语法的随机值替换掉，语法：%random(小值,大值)%
     * 例如：%random(1,5)%<br/>
     * 输入: 这个玩家的血量为 %random(1,5)%滴<br/>
     * 或许会输出: 这个玩家的血量为 3滴<br/>
     * @param str 只能在该语法中有随机值
     * @return 返回替换值
     */
    public static String ReplaceRandomFlag(String str){
        //%random(1,5)%
        Pattern p = Pattern.compile("%random\\((\\d+),(\\d+)\\)%?");
        // Each pass replaces one match, and the loop ends when none is left. The trailing % is
        // optional. Only non-negative digits match, and max must be greater than min.
        while(true) {
            Matcher match = p.matcher(str);
            boolean find = match.find();
            if (find) {
                int min = Integer.parseInt(match.group(1)), max = Integer.parseInt(match.group(2));
                int random_num = RandomUtil.getRandomRange(min,max);
                // replaceFirst hits the same first match that find() located, so each occurrence
                // gets its own random number.
                str = str.replaceFirst("%random\\((\\d+),(\\d+)\\)%?", random_num+"");
            }else break;
        }
        return str;
    }
}
