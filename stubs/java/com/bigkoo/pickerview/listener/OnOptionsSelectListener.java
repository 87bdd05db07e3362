/*
 * Stand-in for the Android-PickerView library (com.bigkoo.pickerview), not the library itself.
 * Called with the picked position; this one-column picker passes 0 for options2 and options3.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
