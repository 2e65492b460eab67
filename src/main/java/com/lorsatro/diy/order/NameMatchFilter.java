/*
 * Filters directory entries by comparing each file name to a fixed pattern as a prefix, suffix or
 * substring, with the mode chosen by one of the three int constants.
 */
package com.lorsatro.diy.order;

import java.io.File;
import java.io.FilenameFilter;

public class NameMatchFilter implements FilenameFilter {
	public static final int MATCH_PREFIX = 0;
	public static final int MATCH_SUFFIX = 1;
	public static final int MATCH_CONTAIN = 2;
	private String pattern;
	private int matchMode;

	public NameMatchFilter(String pattern, int matchMode) {
		this.pattern = pattern;
		this.matchMode = matchMode;
	}

	@Override
	public boolean accept(File dir, String filename) {
		// Any mode other than 0, 1 or 2 leaves this false, so every name is rejected; the
		// directory argument is never used.
		boolean result = false;
		switch (matchMode) {
		case MATCH_PREFIX:
			result = filename.startsWith(pattern);
			break;

		case MATCH_SUFFIX:
			result = filename.endsWith(pattern);
			break;
		case MATCH_CONTAIN:
			result = filename.contains(pattern);
			break;
		}
		return result;
	}
}
