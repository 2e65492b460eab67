/*
 * Time helpers that use the default time zone and the current system clock. They build compact
 * stamps, formatted strings and day numbers, and check elapsed time against
 * System.currentTimeMillis. isOlderThanOneDay, isStaleForDay and isExpiredOneDay all end up
 * calling isPastOneDay.
 */
package cn.cylaria.dg.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtils {

	/**
	 * Builds MMddHHmmss with no year; for example the 5th of March at 09:07:03 gives "0305090703".
	 */
	public static String getCurrentTimeStamp() {
		GregorianCalendar now = new GregorianCalendar();
		// Calendar.MONTH is zero-based, hence the +1.
		Integer month = now.get(Calendar.MONTH) + 1;
		Integer day = now.get(Calendar.DAY_OF_MONTH);
		Integer hour = now.get(Calendar.HOUR_OF_DAY);
		Integer minute = now.get(Calendar.MINUTE);
		Integer second = now.get(Calendar.SECOND);

		StringBuilder builder = new StringBuilder();
		builder.append(month < 10 ? "0" + month.toString() : month.toString());
		builder.append(day < 10 ? "0" + day.toString() : day.toString());
		builder.append(hour < 10 ? "0" + hour.toString() : hour.toString());
		builder.append(minute < 10 ? "0" + minute.toString() : minute
				.toString());
		builder.append(second < 10 ? "0" + second.toString() : second
				.toString());
		return builder.toString();
	}

	public static String formatDateTime(long currTimeMillis) {
		String pattern = "yyyy-MM-dd HH:mm";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(currTimeMillis));
	}

	public static boolean isOlderThanTwelveHours(Long currentTime) {
		// Passing a null Long throws NullPointerException when it is unboxed.
		long timeDiff = (System.currentTimeMillis() - currentTime);
		int HALF_DAY_MILLIS = 12 * 60 * 60 * 1000;
		// Strictly more than 12 hours: exactly 12 hours returns false.
		return timeDiff - HALF_DAY_MILLIS > 0;
	}

	public static long toDayNumber(long currTimeMillis) {
		String pattern = "yyyyMMdd";
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// The yyyyMMdd text is parsed as a long, so a later day always compares larger.
		return Long.valueOf(format.format(new Date(currTimeMillis)));
	}

	public static boolean isOlderThanOneDay(Long checkTime) {
		return isPastOneDay(checkTime);
	}

	public static long elapsedSeconds(long checkTime) {
		long timeDiff = System.currentTimeMillis() - checkTime;
		// Integer division truncates toward zero; a time in the future gives a negative count.
		return timeDiff / 1000;
	}

	public static boolean isStaleForDay(Long updateDate) {
		return isExpiredOneDay(updateDate);
	}

	public static boolean isExpiredOneDay(Long updateDate) {
		return isPastOneDay(updateDate);
	}

	/**
	 * 86,400,000 milliseconds, which fits in an int.
	 */
	private static int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

	public static boolean isPastOneDay(Long checkTime) {
		long timeDiff = (System.currentTimeMillis() - checkTime);
		// Strictly more than 24 hours: exactly one day returns false.
		return timeDiff - ONE_DAY_MILLIS > 0;
	}

}
