/*
 * A multipart request body that reports upload progress. writeTo wraps the destination in a
 * ProgressOutputStream, so every byte the parent entity writes is counted and passed on to the
 * callback as a running total.
 */
package cn.cylaria.dg.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class ProgressMultipartEntity extends MultipartEntity {

	private final ProgressCallback listener;

	public ProgressMultipartEntity(final ProgressCallback listener) {
		super();
		this.listener = listener;
	}

	public ProgressMultipartEntity(final HttpMultipartMode mode,
			final ProgressCallback listener) {
		super(mode);
		this.listener = listener;
	}

	public ProgressMultipartEntity(HttpMultipartMode mode,
			final String boundary, final Charset charset,
			final ProgressCallback listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		// A fresh wrapper is made for each call, so writing the entity again restarts the count at
		// zero.
		super.writeTo(new ProgressOutputStream(outstream, listener));
	}

}
