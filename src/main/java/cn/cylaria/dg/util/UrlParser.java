package cn.cylaria.dg.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlParser {
	
	/**
	 * Interpret the URL passed in and returns a ParsedURL object that
	 * represents that URL. The URL is split into the base URL and the
	 * parameters that were passed to it.
	 * 
	 * @param url
	 *            The URL to parse.
	 * @return Returns a ParsedURL object. If passed an empty string, or null,
	 *         then the method returns a ParsedURL object based on the empty
	 *         string.
	 */
	public static ParsedUrl parse(String url, String encoding) {
		ParsedUrl result;
		if (url == null || url.length() == 0)
			result = new ParsedUrl();
		else {
			int idx = url.indexOf('?');
			if (idx == -1)
				result = new ParsedUrl(url);
			else
				result = new ParsedUrl(url.substring(0, idx), parseQuery(url.substring(idx + 1, url.length()), encoding));
		}
		return result;
	}

	private static Map parseQuery(String query, String encoding) {
		Map paramsMap = new HashMap();
		if (query != null && query.length() > 0) {
			int ampersandIdx, lastAmpersandIdx = 0;
			String param;
			String[] paramParts;
			do {
				ampersandIdx = query.indexOf('&', lastAmpersandIdx) + 1;
				if (ampersandIdx > 0) {
					param = query.substring(lastAmpersandIdx, ampersandIdx - 1);
					lastAmpersandIdx = ampersandIdx;
				} else {
					param = query.substring(lastAmpersandIdx);
				}
				paramParts = param.split("=", 2);
				String name = paramParts[0];
				String value = (paramParts.length == 1) ? "" : paramParts[1];
				try {
					value = URLDecoder.decode(value, encoding);
				} catch (UnsupportedEncodingException e) {
					// Don't decode
				} catch (IllegalArgumentException e) {
					// Don't decode
				}
				String[] newValues;
				if (paramsMap.containsKey(name)) {
					String[] oldValues = (String[]) paramsMap.get(name);
					int oldLength = oldValues.length;
					newValues = new String[oldLength + 1];
					System.arraycopy(oldValues, 0, newValues, 0, oldLength);
					newValues[oldLength] = value;
				} else {
					newValues = new String[] { value };
				}
				paramsMap.put(name, newValues);
			} while (ampersandIdx > 0);
		}
		return paramsMap;
	}
}
