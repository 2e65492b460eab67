/*
 * Stand-in for the pull-to-refresh library's obfuscated name q: the refresh state (no library is
 * served; written from its callers, which only name the resting state).
 */
package com.handmark.pulltorefresh.library;

public enum q {
	RESET
}
