// Stand-in for Android-PickerView's OnOptionsSelectListener: told the chosen option indexes when the user confirms
// the picker (only the first column is used here; the others are 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
