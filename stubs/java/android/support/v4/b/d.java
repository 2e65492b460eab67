/*
 * Stand-in for the obfuscated support-library name android.support.v4.b.d: a Loader
 * (support-v4 19.1.0, android.support.v4.content.Loader). Implemented by real loaders such as c.
 */
package android.support.v4.b;

public interface d<D> {
}
