/*
 * Formats a float with at most four decimals and no trailing zeros. For example, 3.5f gives "3.5"
 * and 2.0f gives "2".
 */
package me.jessyan.armscomponent.commonsdk.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {
    private static DecimalFormat formatter = new DecimalFormat("##0.####");

    /**
     * 数字格式化，最多保留4位小数
     */
    public static String formatNumber(float number) {
        return formatter.format(number);
    }
}
