// Stand-in for AndroidPicker's DateFormatter (library not served): the text shown for each year,
// month and day on the wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
