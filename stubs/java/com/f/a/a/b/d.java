/*
 * Stand-in for the obfuscated image-loader name com.f.a.a.b.d: a memory cache (Universal Image
 * Loader's MemoryCache; com.f.a.b.g_2.b() hands on to the loader's own).
 */
package com.f.a.a.b;

public interface d<K, V> {
	/** put */
	boolean a(K key, V value);

	/** get */
	V b(K key);
}
