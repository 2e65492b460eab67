/*
 * Encodes and decodes Base64 with the "+/" alphabet and "=" padding. encode turns each 3-byte
 * group into 4 characters and pads a trailing group of 1 or 2 bytes. It also inserts a space after
 * every 15 groups, that is every 60 characters. decode skips whitespace and control characters
 * only before each 4-character group, then rebuilds up to 3 bytes per group. It stops at the first
 * group that carries padding.
 */
package cn.cylaria.dg.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * '=' maps to 0 so that padded groups can still be assembled; any character outside the
     * alphabet throws RuntimeException.
     */
    private static int decodeChar(char c) {
        int code;
        if (c >= 'A' && c <= 'Z') code = c - 'A';
        else if (c >= 'a' && c <= 'z') code = c - 'a' + 26;
        else if (c >= '0' && c <= '9') code = c - '0' + 26 + 26;
        else switch (c) {
            case '+': code = 62; break;
            case '/': code = 63; break;
            case '=': code = 0; break;
            default: throw new RuntimeException("unexpected code: " + c);
        }
        return code;
    }

    public static String encode(byte[] data) {
        // Initial capacity of 1.5 times the input length; the buffer grows as needed.
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);
        int index = 0, i = 0;
        // Runs while at least 3 bytes remain; with 7 bytes i takes 0 and 3, then stops at 6 with
        // one byte left.
        for (int n = data.length - 3; i <= n; i += 3) {
            // Example: bytes 0x4D 0x61 0x6E form 0x4D616E, whose 6-bit groups 19, 22, 5 and 46
            // give "TWFu".
            int temp = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8) | (data[i + 2] & 0xff);
            buf.append(alphabet[(temp >> 18) & 0x3f]);
            buf.append(alphabet[(temp >> 12) & 0x3f]);
            buf.append(alphabet[(temp >> 6) & 0x3f]);
            buf.append(alphabet[temp & 0x3f]);
            // a space after every 15 groups
            if (index++ >= 14) {
                index = 0;
                buf.append(" ");
            }
        }
        // Two leftover bytes give three characters and one "="; empty input matches neither branch
        // and returns "".
        if (i == 0 + data.length - 2) {
            int temp = ((data[i] & 0xff) << 16) | ((data[i + 1] & 0xff) << 8);
            buf.append(alphabet[(temp >> 18) & 0x3f]);
            buf.append(alphabet[(temp >> 12) & 0x3f]);
            buf.append(alphabet[(temp >> 6) & 0x3f]);
            buf.append("=");
        } else if (i == 0 + data.length - 1) {
            // One leftover byte gives two characters and "==".
            int temp = ((data[i] & 0xff) << 16);
            buf.append(alphabet[(temp >> 18) & 0x3f]);
            buf.append(alphabet[(temp >> 12) & 0x3f]);
            buf.append("==");
        }
        return buf.toString();
    }

    private static void decodeToStream(String data, OutputStream out) throws IOException {
        int temp;
        for (int n = data.length(), pos = 0; pos < n;) {
            while (pos < n && data.charAt(pos) <= ' ') ++pos;
            if (pos == n) break;
            // Each group must have 4 characters: a trailing group such as "TWE" reads past the end
            // and throws StringIndexOutOfBoundsException.
            temp  = decodeChar(data.charAt(pos++)) << 18;
            temp += decodeChar(data.charAt(pos++)) << 12;
            temp += decodeChar(data.charAt(pos++)) << 6;
            temp += decodeChar(data.charAt(pos++));
            out.write((temp >> 16) & 0xff);
            // "=" in the third position means the group held one byte, as in "TQ==".
            if (data.charAt(pos-2) == '=') break;
            out.write((temp >> 8) & 0xff);
            // "=" in the fourth position means the group held two bytes.
            if (data.charAt(pos-1) == '=') break;
            out.write(temp & 0xff);
        }
    }

    public static byte[] decode(String data) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();        
        try {
            decodeToStream(data, output);
        }
        catch (IOException e) {
            // ByteArrayOutputStream does not raise IOException on write, so this catch only
            // satisfies the checked signature.
            throw new RuntimeException();
        }
        byte[] ret = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return ret;
    }
}
