// Stand-in for Android-PickerView's OptionsPickerView: show() opens an AlertDialog with the options as a
// single-choice list; the submit button reports the checked index to the listener, the cancel button just closes it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final String submitText;
    private final String cancelText;
    private List<T> options;
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             String submitText, String cancelText) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    public void setPicker(List<T> options) {
        this.options = options;
        selected = 0;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[options == null ? 0 : options.size()];
        for (int i = 0; i < labels.length; i++) {
            // Every item shows its String.valueOf text. The library shows getPickerViewText() for
            // items that implement IPickerViewData.
            labels[i] = String.valueOf(options.get(i));
        }
        final int[] checked = {selected};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        checked[0] = which;
                    }
                })
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected = checked[0];
                        if (listener != null && selected < labels.length) {
                            // This stub has one column, so options2 and options3 are always 0. The
                            // view passed is the dialog's list.
                            listener.onOptionsSelect(selected, 0, 0, ((AlertDialog) d).getListView());
                        }
                    }
                })
                .setNegativeButton(cancelText, null)
                .show();
    }
}
