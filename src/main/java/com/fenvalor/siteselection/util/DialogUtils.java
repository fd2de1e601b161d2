/*
 * Builds and shows custom-layout confirmation dialogs. Each static method inflates a layout, fills
 * its title and message views, wraps it in an AlertDialog and attaches package-level click
 * listeners. Those listeners call the caller's OnClickListener and then dismiss the dialog, so the
 * caller supplies only texts and a callback and never holds the dialog itself.
 */
package com.fenvalor.siteselection.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvalor.siteselection.R;

public class DialogUtils {

    /**
     * Callback for the dialog buttons. A one-button dialog only ever calls OnClickPositiveButton,
     * but the caller must still implement both methods.
     */
    public interface OnClickListener {
        void OnClickPositiveButton();

        void OnClickNegativeButton();
    }

    /**
     * Two-button dialog with caller-chosen labels: btn1Text goes on the positive button and
     * btn2Text on the negative one, so ("Delete", "Cancel") puts Delete on positive_btn.
     */
    public static void showDialog(Context context, String title, String text, String btn1Text, String btn2Text, OnClickListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_normal_view, null);
        TextView titleTV = (TextView) layout.findViewById(R.id.title_tv);
        TextView messageTV = (TextView) layout.findViewById(R.id.message_tv);
        TextView negativeBtn = (TextView) layout.findViewById(R.id.negetive_btn);
        TextView positiveBtn = (TextView) layout.findViewById(R.id.positive_btn);
        titleTV.setText(title);
        messageTV.setText(text);
        negativeBtn.setText(btn2Text);
        positiveBtn.setText(btn1Text);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(layout);
        // Back press can still close the dialog, and that path calls neither listener method
        // because no cancel listener is attached.
        dialog.setCancelable(true);
        // Taps outside are ignored, so the dialog closes only through a button or back.
        dialog.setCanceledOnTouchOutside(false);
        positiveBtn.setOnClickListener(new PositiveClickListener(listener, dialog));
        negativeBtn.setOnClickListener(new NegativeClickListener(listener, dialog));
        dialog.show();
    }

    /**
     * Same layout as showDialog, but the button texts are not set, so the buttons show whatever
     * labels the layout defines.
     */
    public static void showNormalDialog(Context context, String title, String text, OnClickListener listener) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_normal_view, null);
        TextView titleTV = (TextView) layout.findViewById(R.id.title_tv);
        TextView messageTV = (TextView) layout.findViewById(R.id.message_tv);
        TextView negativeBtn = (TextView) layout.findViewById(R.id.negetive_btn);
        TextView positiveBtn = (TextView) layout.findViewById(R.id.positive_btn);
        titleTV.setText(title);
        messageTV.setText(text);

        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(layout);
        dialog.setCancelable(true);
        positiveBtn.setOnClickListener(new NormalPositiveClickListener(listener, dialog));
        negativeBtn.setOnClickListener(new NormalNegativeClickListener(listener, dialog));
        dialog.show();
    }

    public static void showPositiveDialog(Context context, String title, String text, String btn1Text, OnClickListener listener) {
        // This layout has only a positive button, so no negative view is looked up.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_normal_positivebtn_view, null);
        TextView titleTV = (TextView) layout.findViewById(R.id.title_tv);
        TextView messageTV = (TextView) layout.findViewById(R.id.message_tv);
        TextView positiveBtn = (TextView) layout.findViewById(R.id.positive_btn);
        titleTV.setText(title);
        messageTV.setText(text);
        positiveBtn.setText(btn1Text);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(layout);
        dialog.setCancelable(true);
        positiveBtn.setOnClickListener(new PositiveOnlyClickListener(listener, dialog));
        dialog.show();
    }


}
