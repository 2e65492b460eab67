/*
 * A pass-through stream that counts the bytes written and reports the running total to the
 * callback after each write.
 */
package cn.cylaria.dg.util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProgressOutputStream extends FilterOutputStream {

	private final ProgressCallback listener;
	private long bytesWritten;

	public ProgressOutputStream(final OutputStream out,
			final ProgressCallback listener) {
		super(out);
		this.listener = listener;
		this.bytesWritten = 0L;
	}

	public void write(int b) throws IOException {
		out.write(b);
		bytesWritten++;
		listener.onProgress(bytesWritten);
	}

	/**
	 * A whole block is forwarded in one call and counted as len bytes, giving one callback per
	 * block instead of one per byte.
	 */
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		bytesWritten += len;
		listener.onProgress(bytesWritten);
	}

}
