// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Bigkoo Android-PickerView, not served by
// Maven Central). Own code written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
