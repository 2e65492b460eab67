/*
 * Stand-in for the obfuscated image-loader name com.f.a.b.f (written f_2 because the package
 * com.f.a.b.f exists too): the display options builder, handing on to Universal Image Loader
 * 1.9.5's DisplayImageOptions.Builder.
 */
package com.f.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class f_2 {
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	/** showStubImage */
	public f_2 a(int resId) {
		builder.showImageOnLoading(resId);
		return this;
	}

	/** showImageOnLoading */
	public f_2 b(int resId) {
		builder.showImageOnLoading(resId);
		return this;
	}

	/** showImageForEmptyUri */
	public f_2 c(int resId) {
		builder.showImageForEmptyUri(resId);
		return this;
	}

	/** showImageOnFail */
	public f_2 d(int resId) {
		builder.showImageOnFail(resId);
		return this;
	}

	/** cacheInMemory */
	public f_2 a() {
		builder.cacheInMemory(true);
		return this;
	}

	/** cacheOnDisk */
	public f_2 b() {
		builder.cacheOnDisk(true);
		return this;
	}

	/** resetViewBeforeLoading */
	public f_2 a(boolean reset) {
		builder.resetViewBeforeLoading(reset);
		return this;
	}

	/** cacheInMemory */
	public f_2 b(boolean cache) {
		builder.cacheInMemory(cache);
		return this;
	}

	/** cacheOnDisk */
	public f_2 c(boolean cache) {
		builder.cacheOnDisk(cache);
		return this;
	}

	/** considerExifParams */
	public f_2 d(boolean consider) {
		builder.considerExifParams(consider);
		return this;
	}

	/** bitmapConfig */
	public f_2 a(Bitmap.Config config) {
		builder.bitmapConfig(config);
		return this;
	}

	/** preProcessor */
	public f_2 a(com.f.a.b.g.a_2 processor) {
		builder.preProcessor(processor(processor));
		return this;
	}

	/** postProcessor */
	public f_2 b(com.f.a.b.g.a_2 processor) {
		builder.postProcessor(processor(processor));
		return this;
	}

	/** build */
	public d_2 c() {
		return new d_2(builder.build());
	}

	private static BitmapProcessor processor(final com.f.a.b.g.a_2 processor) {
		if (processor == null) {
			return null;
		}
		return new BitmapProcessor() {
			public Bitmap process(Bitmap bitmap) {
				return processor.a(bitmap);
			}
		};
	}
}
