/*
 * Does decimal arithmetic on doubles through BigDecimal built from each value's shortest decimal
 * string, so results avoid binary noise such as 0.1 * 3 giving 0.30000000000000004.
 */
package com.lorsatro.diy.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalUtil {

	/**
	 * 精确乘法
	 */
	public static double multiply2(double a, double b) {
		BigDecimal m1 = new BigDecimal(Double.toString(a));
		BigDecimal m2 = new BigDecimal(Double.toString(b));

		return m1.multiply(m2).doubleValue();
	}

	/**
	 * 将number四舍五入至precision位小数，precision为负时返回0
	 *
	 * @param precision
	 *            小数位数
	 */
	public static double round(double number, int precision) {
		if (precision < 0) {
			return 0;
		} else {
			BigDecimal a = new BigDecimal(Double.toString(number));
			BigDecimal b = new BigDecimal("1");
			// Dividing by one only sets the scale, rounding half up: 2.345 at precision 2 becomes
			// 2.35.
			return a.divide(b, precision, RoundingMode.HALF_UP).doubleValue();
		}
	}

}
