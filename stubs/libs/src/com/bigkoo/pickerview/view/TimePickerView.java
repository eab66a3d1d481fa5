// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Bigkoo Android-PickerView, not served by Maven
// Central). Own code written from the app's callers: show() opens a dialog with one NumberPicker per field
// that setType enables, bounded by the range; "确定" passes the picked date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private final boolean cyclic;
    private final boolean outSideCancelable;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date, Calendar start,
                          Calendar end, String[] labels, boolean cyclic, boolean outSideCancelable) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        this.labels = labels;
        this.cyclic = cyclic;
        this.outSideCancelable = outSideCancelable;
        setDate(date);
    }

    public void setDate(Calendar date) {
        // No date given means today, as the picker opens on the current day.
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public void show() {
        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = null;
            if (!type[i]) continue;
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Moving one column re-bounds the others, e.g. the day column follows the month's length.
            picker.setOnValueChangedListener((p, oldValue, newValue) -> fill(picked()));
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        fill(clamp(date));
        AlertDialog dialog = new AlertDialog.Builder(context).setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    date = picked();
                    listener.onTimeSelect(date.getTime(), columns);
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    /** The columns' values, with fields that have no column taken from the date set, kept in the range. */
    private Calendar picked() {
        int[] v = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            v[i] = pickers[i] != null ? pickers[i].getValue() : date.get(FIELDS[i]);
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1], 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(c);
    }

    private Calendar clamp(Calendar c) {
        return c.before(start) ? (Calendar) start.clone() : c.after(end) ? (Calendar) end.clone() : c;
    }

    /** Sets each column to c, bounded by the range ends while the larger fields sit on them. */
    private void fill(Calendar c) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : c.getActualMinimum(field);
            int max = atEnd ? end.get(field) : c.getActualMaximum(field);
            NumberPicker picker = pickers[i];
            if (picker != null) {
                // Shown as texts with the label, months from 1 (e.g. "3月"): the middle row's digit filter drops formatted ones.
                String[] shown = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    shown[v - min] = (field == Calendar.MONTH ? v + 1 : v) + (labels[i] == null ? "" : labels[i]);
                }
                picker.setDisplayedValues(null);
                if (min > picker.getMaxValue()) {
                    picker.setMaxValue(max);
                    picker.setMinValue(min);
                } else {
                    picker.setMinValue(min);
                    picker.setMaxValue(max);
                }
                picker.setDisplayedValues(shown);
                picker.setValue(c.get(field));
                picker.setWrapSelectorWheel(cyclic);
            }
            atStart &= c.get(field) == start.get(field);
            atEnd &= c.get(field) == end.get(field);
        }
    }
}
