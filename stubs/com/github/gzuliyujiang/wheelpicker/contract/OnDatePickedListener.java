// Stand-in for AndroidPicker's OnDatePickedListener (library not served): receives the date
// confirmed in a DatePicker (month 1-12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
