/*
 * Encodes an id as a string by putting § before each character of a prefix and of the id, framing
 * them as pre§:§[id§], and appending free text; it can also decode that string. getIdFormartStr
 * fills fullContext from pre, id and context. deIdFormatStr needs pre and fullContext and fills id
 * and context from them. IdHelper carries the four strings between the two calls, and both methods
 * change it in place rather than returning a value.
 */
package cn.Misalia.Library.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("all")
public class IdUtil {

	/**
	 * 隐藏数据
	 * @param id_helper
	 */
	public static void getIdFormartStr(IdHelper id_helper) {
		// Writes fullContext as pre and id with § before every character, then the context, if any.
		// Example: pre "ab", id "12", context "x" gives "§a§b§:§[§1§2§]x". Pre and id must be
		// non-empty.
		String hidden_pre = id_helper.getPre();
		String hidden_id = id_helper.getId();
		check(hidden_pre, "Pre");
		check(hidden_id, "Id");
		StringBuilder builder = new StringBuilder();
		builder.append(addPreAllChar("§", id_helper.getPre()));
		builder.append("§:§[");
		builder.append(addPreAllChar("§", id_helper.getId()));
		builder.append("§]");
		if(id_helper.getContext() != null) builder.append(id_helper.getContext());
		id_helper.setFullContext(builder.toString());
	}

	/**
	 * 还原数据
	 * @param id_helper
	 */
	public static void deIdFormatStr(IdHelper id_helper) {
		// Reverses getIdFormartStr. It needs pre and fullContext, and on a match it sets id and
		// context. With no match, both are left as they were.
		String hidden_pre = id_helper.getPre();
		String full_context = id_helper.getFullContext();
		check(hidden_pre, "Pre");
		check(full_context, "FullContext");
		String formarPre = addPreAllChar("§", hidden_pre);
		// Group 1 is greedy, so it runs to the last "§]" in the string. Group 2 is optional and is
		// null when nothing follows, which makes context null. Example: pre "ab" and
		// "§a§b§:§[§1§2§]x" give group 1 "§1§2" and group 2 "x".
		String patterm = formarPre + "§:§\\[(.+)§](.+)?";
		Pattern p = Pattern.compile(patterm);
		Matcher m = p.matcher(full_context);
		// find() matches anywhere in the string, so any text before the encoded prefix is skipped.
		if(m.find()) {
			id_helper.setContext(m.group(2));
			id_helper.setId(removePreAllChar("§", m.group(1)));
		}
	}

	/**
	 * Throws an unchecked wrapper for a null or empty string; the name is used only in the
	 * message.
	 */
	private static void check(String set_str, String need_set_name) {
		if(set_str == null || "".equalsIgnoreCase(set_str)) {
			throw new RuntimeException(new Exception("The Id Helper Need Set " + need_set_name + "!"));
		}
	}

	/**
	 * 给所有字符添加prefix前缀
	 * @param prefix 前缀
	 * @param str 需要被添加的字符串
	 * @return str
	 */
	public static String addPreAllChar(String prefix, String str) {
		// Example: prefix "§" and str "ab" give "§a§b"; an empty str gives an empty string.
		char[] set_chars = str.toCharArray();
		StringBuilder i_builder = new StringBuilder();
		for (char set_char : set_chars) 
			i_builder.append(prefix + set_char);
		return i_builder.toString();
	}
	
	/**
	 * 去除副字符串所有前缀
	 * @param prefix 前缀
	 * @param str 需要被去除的字符串
	 * @return str
	 */
	public static String removePreAllChar(String prefix, String str) {
		// Keeps the characters at odd indices, the second of each pair, and never reads prefix, so
		// it undoes addPreAllChar only for a one-character prefix. Example: "§1§2" keeps indices 1
		// and 3, giving "12".
		StringBuilder builder = new StringBuilder();
		for(int x = 0; x < str.length(); x++) {
			if(x % 2 != 0) builder.append(str.charAt(x));
		}
		return builder.toString();
	}
	
	/**
	 * Mutable carrier passed to both methods: set pre, id and context before encoding, or pre and
	 * fullContext before decoding.
	 */
	public static class IdHelper {
		private String id;
		private String context;
		private String pre;
		private String fullContext;
		
		public IdHelper() {}
		
		
		public IdHelper(String id, String context, String pre, String fullContext) {
			super();
			this.id = id;
			this.context = context;
			this.pre = pre;
			this.fullContext = fullContext;
		}
		public String getFullContext() {
			return fullContext;
		}
		public void setFullContext(String fullContext) {
			this.fullContext = fullContext;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getContext() {
			return context;
		}
		public void setContext(String context) {
			this.context = context;
		}
		public String getPre() {
			return pre;
		}
		public void setPre(String pre) {
			this.pre = pre;
		}
		
	}
	
}
