/*
 * Stand-in for the obfuscated support-library name android.support.v4.a.f: the support Fragment
 * (support-v4 19.1.0, android.support.v4.app.Fragment). The library calls the real lifecycle
 * callbacks; each one here hands on to the obfuscated name the app overrides.
 */
package android.support.v4.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class f extends Fragment {

	/** Fragment.instantiate. */
	public static f a(Context context, String fname) {
		return (f) Fragment.instantiate(context, fname);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c(savedInstanceState);
	}

	/** onCreate */
	public void c(Bundle savedInstanceState) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	/** onCreateView */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		a(view, savedInstanceState);
		onViewCreated(savedInstanceState);
	}

	/** onViewCreated */
	public void a(View view, Bundle savedInstanceState) {
	}

	/** onViewCreated without the view (read it with getView()). */
	public void onViewCreated(Bundle savedInstanceState) {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	/** onActivityCreated */
	public void d(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
		super.onResume();
		i();
	}

	/** onResume */
	public void i() {
	}

	@Override
	public void onPause() {
		super.onPause();
		j();
	}

	/** onPause */
	public void j() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		a(requestCode, resultCode, data);
	}

	/** onActivityResult */
	public void a(int requestCode, int resultCode, Intent data) {
	}

	/** getActivity */
	public FragmentActivity b() {
		return getActivity();
	}

	/** getView */
	public View g() {
		return getView();
	}

	/** getString */
	public String a(int resId) {
		return getString(resId);
	}

	/** startActivity */
	public void a(Intent intent) {
		startActivity(intent);
	}

	/** startActivityForResult */
	public void a(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	/** getLoaderManager */
	public Loaders f() {
		return new Loaders(getLoaderManager());
	}

	/** The fragment's loader manager under the obfuscated callback names. */
	public static class Loaders {
		private final LoaderManager manager;

		Loaders(LoaderManager manager) {
			this.manager = manager;
		}

		/** initLoader */
		public <D> android.support.v4.b.d<D> a(int id, Bundle args, final ac<D> callbacks) {
			return (android.support.v4.b.d<D>) manager.initLoader(id, args, new LoaderManager.LoaderCallbacks<D>() {
				@SuppressWarnings("unchecked")
				public Loader<D> onCreateLoader(int id, Bundle args) {
					return (Loader<D>) callbacks.a(id, args);
				}

				public void onLoadFinished(Loader<D> loader, D data) {
					callbacks.a((android.support.v4.b.d<D>) loader, data);
				}

				public void onLoaderReset(Loader<D> loader) {
					callbacks.a((android.support.v4.b.d<D>) loader);
				}
			});
		}
	}
}
