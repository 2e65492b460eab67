/*
 * Holds a base URL and its query parameters as a raw Map from each name to a String array, as
 * UrlParser builds it. getParam returns the first value for a name, and toString prints every
 * value.
 */
package cn.cylaria.dg.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ParsedUrl {

	private String url;
	private Map params;
	
	ParsedUrl() {
		this("");
	}
	ParsedUrl(String url) {
		this.url = url;
		params = new HashMap();
	}
	ParsedUrl(String url, Map params) {
		this.url = url;
		this.params = params;
	}
	
	public String getParam(String name) {
		String[] tmp = (String[]) params.get(name);
		// Null for an unknown name or an empty array; for "a=1&a=2" it returns "1".
		return (tmp == null || tmp.length <= 0) ? null : tmp[0];
	}

	public String getParameter(String name) {
		return getParam(name);
	}
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		sb.append("\n  url = ").append(url);
		sb.append("\n  paramsMap = {");
		// The trailing comma is removed only when at least one entry was appended.
		if (params.size() > 0) {
			Iterator i = params.entrySet().iterator();
			while (i.hasNext()) {
				Map.Entry e = (Map.Entry) i.next();
				sb.append(e.getKey()).append("=").append(Arrays.asList((Object[]) e.getValue()).toString()).append(",");
			}
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("}\n}");
		return sb.toString();
	}
}
