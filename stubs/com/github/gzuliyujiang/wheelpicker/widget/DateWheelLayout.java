// Stand-in for AndroidPicker's DateWheelLayout (library not served): three wheels (year, month,
// day; android.widget.NumberPicker) limited to a date range, the day wheel following the month's
// length; optional curtain behind the selected row.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private final TextView yearLabel;
    private final TextView monthLabel;
    private final TextView dayLabel;
    private int[] years = new int[0];
    private int[] months = new int[0];
    private int[] days = new int[0];

    private DateEntity startValue = DateEntity.target(1900, 1, 1);
    private DateEntity endValue = DateEntity.yearOnFuture(50);
    private DateFormatter formatter;
    private int visibleItemCount = 3;
    private Integer textColor;
    private Integer selectedTextColor;
    private boolean curtainEnabled;
    private int curtainColor = 0x11000000;
    private float curtainRadius;
    private int curtainCorner;
    private final Paint curtainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF curtainRect = new RectF();

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        yearWheel = newWheel(context);
        yearLabel = newLabel(context, "年");
        monthWheel = newWheel(context);
        monthLabel = newLabel(context, "月");
        dayWheel = newWheel(context);
        dayLabel = newLabel(context, "日");
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) ->
                refresh(getSelectedYear(), getSelectedMonth(), getSelectedDay());
        yearWheel.setOnValueChangedListener(listener);
        monthWheel.setOnValueChangedListener(listener);
        dayWheel.setOnValueChangedListener(listener);
        DateEntity today = DateEntity.today();
        refresh(today.getYear(), today.getMonth(), today.getDay());
    }

    private NumberPicker newWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    private TextView newLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return label;
    }

    /** Recorded; the platform wheel always shows three rows. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
    }

    public void setDateMode(int dateMode) {
        boolean showYear = dateMode != MONTH_DAY;
        boolean showDay = dateMode != YEAR_MONTH;
        yearWheel.setVisibility(showYear ? VISIBLE : GONE);
        yearLabel.setVisibility(showYear ? VISIBLE : GONE);
        dayWheel.setVisibility(showDay ? VISIBLE : GONE);
        dayLabel.setVisibility(showDay ? VISIBLE : GONE);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    public void setDateFormatter(DateFormatter dateFormatter) {
        formatter = dateFormatter;
        refresh(getSelectedYear(), getSelectedMonth(), getSelectedDay());
    }

    /** Limits the wheels to start..end and selects defaultValue (kept inside the range). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        DateEntity start = startValue == null ? this.startValue : startValue;
        DateEntity end = endValue == null ? this.endValue : endValue;
        if (start.compareTo(end) > 0) {
            DateEntity t = start;
            start = end;
            end = t;
        }
        this.startValue = start;
        this.endValue = end;
        DateEntity selected = defaultValue == null ? DateEntity.today() : defaultValue;
        refresh(selected.getYear(), selected.getMonth(), selected.getDay());
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    public void setDefaultValue(DateEntity value) {
        refresh(value.getYear(), value.getMonth(), value.getDay());
    }

    public void setIndicatorEnabled(boolean enabled) {
        int height = enabled ? Math.max(1, (int) getResources().getDisplayMetrics().density) : 0;
        yearWheel.setSelectionDividerHeight(height);
        monthWheel.setSelectionDividerHeight(height);
        dayWheel.setSelectionDividerHeight(height);
    }

    public void setTextColor(int color) {
        textColor = color;
        applyColors();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        applyColors();
    }

    /** Text size of the wheels in pixels. */
    public void setTextSize(float size) {
        yearWheel.setTextSize(size);
        monthWheel.setTextSize(size);
        dayWheel.setTextSize(size);
        for (TextView label : new TextView[]{yearLabel, monthLabel, dayLabel}) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setCurtainEnabled(boolean enabled) {
        curtainEnabled = enabled;
        invalidate();
    }

    public void setCurtainColor(int color) {
        curtainColor = color;
        invalidate();
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
        invalidate();
    }

    /** 0 draws square corners; any other value rounds them by the curtain radius. */
    public void setCurtainCorner(int corner) {
        curtainCorner = corner;
        invalidate();
    }

    public int getSelectedYear() {
        return pick(years, yearWheel, DateEntity.today().getYear());
    }

    public int getSelectedMonth() {
        return pick(months, monthWheel, 1);
    }

    public int getSelectedDay() {
        return pick(days, dayWheel, 1);
    }

    public NumberPicker getYearWheelView() {
        return yearWheel;
    }

    public NumberPicker getMonthWheelView() {
        return monthWheel;
    }

    public NumberPicker getDayWheelView() {
        return dayWheel;
    }

    private static int pick(int[] values, NumberPicker wheel, int fallback) {
        if (values.length == 0) {
            return fallback;
        }
        int index = Math.max(0, Math.min(wheel.getValue(), values.length - 1));
        return values[index];
    }

    private void refresh(int year, int month, int day) {
        int y = clamp(year, startValue.getYear(), endValue.getYear());
        years = range(startValue.getYear(), endValue.getYear());
        fill(yearWheel, years, y, 0);

        int minMonth = y == startValue.getYear() ? startValue.getMonth() : 1;
        int maxMonth = y == endValue.getYear() ? endValue.getMonth() : 12;
        int m = clamp(month, minMonth, maxMonth);
        months = range(minMonth, maxMonth);
        fill(monthWheel, months, m, 1);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = y == startValue.getYear() && m == startValue.getMonth();
        boolean endMonth = y == endValue.getYear() && m == endValue.getMonth();
        int minDay = startMonth ? Math.min(startValue.getDay(), daysInMonth) : 1;
        int maxDay = endMonth ? Math.min(endValue.getDay(), daysInMonth) : daysInMonth;
        int d = clamp(day, minDay, maxDay);
        days = range(minDay, maxDay);
        fill(dayWheel, days, d, 2);
        applyColors();
    }

    private void fill(NumberPicker wheel, int[] values, int selected, int kind) {
        String[] texts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            texts[i] = format(values[i], kind);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, values.length - 1));
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, selected - values[0]));
    }

    private String format(int value, int kind) {
        if (formatter == null) {
            return String.valueOf(value);
        }
        switch (kind) {
            case 0:
                return formatter.formatYear(value);
            case 1:
                return formatter.formatMonth(value);
            default:
                return formatter.formatDay(value);
        }
    }

    private void applyColors() {
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            if (textColor != null) {
                wheel.setTextColor(textColor);
            }
            // the selected row is the wheel's own text field
            if (selectedTextColor != null) {
                for (int i = 0; i < wheel.getChildCount(); i++) {
                    View child = wheel.getChildAt(i);
                    if (child instanceof EditText) {
                        ((EditText) child).setTextColor(selectedTextColor);
                    }
                }
            }
        }
        if (textColor != null) {
            for (TextView label : new TextView[]{yearLabel, monthLabel, dayLabel}) {
                label.setTextColor(textColor);
            }
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int[] range(int from, int to) {
        int[] values = new int[Math.max(0, to - from + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = from + i;
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!curtainEnabled || yearWheel.getHeight() == 0) {
            return;
        }
        NumberPicker reference = monthWheel;
        // the platform wheel shows three rows whatever visibleItemCount says
        float rowHeight = reference.getHeight() / 3f;
        float centerY = reference.getTop() + reference.getHeight() / 2f;
        curtainRect.set(getPaddingLeft(), centerY - rowHeight / 2f, getWidth() - getPaddingRight(), centerY + rowHeight / 2f);
        curtainPaint.setColor(curtainColor == 0 ? Color.TRANSPARENT : curtainColor);
        float radius = curtainCorner == 0 ? 0f : Math.min(curtainRadius, rowHeight / 2f);
        canvas.drawRoundRect(curtainRect, radius, radius, curtainPaint);
    }
}
