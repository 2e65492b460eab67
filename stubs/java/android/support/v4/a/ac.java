/*
 * Stand-in for the obfuscated support-library name android.support.v4.a.ac: LoaderManager.LoaderCallbacks
 * (support-v4 19.1.0). f.Loaders hands the library's callbacks on to these names.
 */
package android.support.v4.a;

import android.os.Bundle;

public interface ac<D> {
	/** onCreateLoader */
	android.support.v4.b.d<D> a(int id, Bundle args);

	/** onLoadFinished */
	void a(android.support.v4.b.d<D> loader, D data);

	/** onLoaderReset */
	void a(android.support.v4.b.d<D> loader);
}
