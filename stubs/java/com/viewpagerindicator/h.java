/*
 * Stand-in for the page indicator library's obfuscated name com.viewpagerindicator.h: told the
 * position of the page the TabPageIndicator moved to (no library is served; written from its callers).
 */
package com.viewpagerindicator;

public interface h {
	void a(int position);
}
