/*
 * Stand-in for the staggered grid's obfuscated name com.c.a.a.a.q: the load-more listener, called
 * when the grid's last item comes into view (no library is served; written from its callers).
 */
package com.c.a.a.a;

public interface q {
	void a();
}
