/*
 * Stand-in for the pull-to-refresh library's obfuscated name h: the pull mode, values named as in
 * PullToRefreshBase.Mode (no library is served; written from its callers).
 */
package com.handmark.pulltorefresh.library;

public enum h {
	PULL_FROM_START, BOTH
}
