/*
 * Stand-in for an obfuscated outside sticker store (not served under this name). Its only caller,
 * StickerManager, creates one and calls nothing on it; the stickers themselves live in the
 * ORMLite table (StickerDatabaseHelper) and StickerManager's groups.
 */
package com.e.a.a;

public class a_2 {
}
