package com.lorsatro.diy.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 文件读写工具类
 */
public class StreamUtil {

	/**
	 * Copies bytes from an {@link InputStream} to an {@link OutputStream}.
	 */
	public static int copyBytes(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[8192];
		long count = 0;
		int n = 0;
		// Reads until end of stream. Neither stream is closed or flushed here; the caller owns
		// both.
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		// The long count is narrowed to int. Unlike copyChars, there is no -1 for counts above
		// Integer.MAX_VALUE.
		return (int) count;
	}

	/**
	 * Copies chars from a {@link Reader} to a {@link Writer}.
	 */
	public static int copyChars(Reader input, Writer output) throws IOException {
		char[] buffer = new char[8192];
		long count = 0;
		int n = 0;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		// -1 marks a count that does not fit in an int.
		return (count > Integer.MAX_VALUE) ? -1 : (int) count;
	}

	public static String readString(InputStream in) throws IOException {
		StringWriter writer = new StringWriter();
		copyToWriter(in, writer);
		return writer.toString();
	}

	public static void copyToWriter(InputStream input, Writer output) throws IOException {
		// With no charset given, bytes are decoded with the platform default.
		InputStreamReader in = new InputStreamReader(input);
		copyChars(in, output);
	}

	/**
	 * Unconditionally close an <code>OutputStream</code>.
	 * <p>
	 * Equivalent to {@link OutputStream#close()}, except any exceptions will
	 * be ignored. This is typically used in finally blocks.
	 * 
	 * @param output
	 *            the OutputStream to close, may be null or already closed
	 */
	public static void closeOutputQuietly(OutputStream output) {
		try {
			if (output != null) {
				output.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
	}

	/**
	 * Unconditionally close an <code>InputStream</code>.
	 * <p>
	 * Equivalent to {@link InputStream#close()}, except any exceptions will be
	 * ignored. This is typically used in finally blocks.
	 * 
	 * @param input
	 *            the InputStream to close, may be null or already closed
	 */
	public static void closeInputQuietly(InputStream input) {
		try {
			if (input != null) {
				input.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
	}
}
