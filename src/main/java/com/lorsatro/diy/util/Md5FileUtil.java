/*
 * Computes a file's MD5 as lowercase hex by memory-mapping the whole file read-only and feeding it
 * to a single MessageDigest created once in the static initializer. The digest bytes are then
 * turned into two hex characters each through the HEX_DIGITS table.
 */
package com.lorsatro.diy.util;

import com.j256.ormlite.logger.Logger;
import com.j256.ormlite.logger.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5FileUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(Md5FileUtil.class);

	protected static char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6',
		'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	protected static MessageDigest digest = null;

	static {
		try {
			// If MD5 is unavailable the failure is only logged and digest stays null.
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException nsaex) {
			LOGGER.error("MD5FileUtil messagedigest初始化失败", nsaex);
		}
	}

	// 标准的获取文件MD5的方式
	public static String md5Of(File file) throws IOException {
		FileInputStream in = new FileInputStream(file);
		try {
		FileChannel ch = in.getChannel();
		// The mapping covers bytes 0 to file.length(), so an empty file maps zero bytes and yields
		// the digest of empty input.
		MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length());
		digest.update(byteBuffer);
		// digest() returns the 16-byte hash and resets the shared digest for the next call, giving
		// a 32-character string.
		return toHex(digest.digest());
		} finally {
			in.close();
		}
	}

	/**
	 * @see #toHexRange(byte[], int, int)
	 */
	private static String toHex(byte[] data) {
		return toHexRange(data, 0, data.length);
	}

	/**
	 * Returns a hexadecimal string of length {@code 2 * len} corresponding to
	 * the {@code len} bytes in {@code data} starting at {@code off}.
	 */
	private static String toHexRange(byte[] data, int off, int len) {
		StringBuffer buf = new StringBuffer(2 * len);
		for (int i = off; i < off + len; i++) {
			appendHex(data[i], buf);
		}
		return buf.toString();
	}

	private static void appendHex(byte b, StringBuffer buf) {
		// Splits a byte into high and low nibbles; masking first drops the sign, so byte -1 (0xFF)
		// gives h 15 and l 15, written "ff".
		int h = (b & 0xF0) >> 4;
		int l = (b & 0x0F);
		char d1 = HEX_DIGITS[h];
		char d2 = HEX_DIGITS[l];
		buf.append(d1);
		buf.append(d2);
	}

}
