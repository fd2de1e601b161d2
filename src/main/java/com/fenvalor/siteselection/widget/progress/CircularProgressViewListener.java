/*
 * Callbacks for a circular progress view: value updates, the end of an update, animation resets
 * and changes between determinate and indeterminate mode.
 */
package com.fenvalor.siteselection.widget.progress;

public interface CircularProgressViewListener {
    void onProgressUpdate(float currentValue);

    void onProgressUpdateEnd(float currentValue);

    void onAnimationReset();

    void onModeChanged(boolean isIndeterminate);
}
