/*
 * Compound row widget that inflates a layout with a title text, an icon and a switch, and reports
 * each switch toggle to a listener along with a caller-chosen integer tag. The three-argument
 * constructor copies the XML attributes into fields, then init inflates the layout and applies
 * them through the public setters. The listener and tag are always set together.
 */
package com.fenvalor.siteselection.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.fenvalor.siteselection.R;

public class SectionTitleView extends LinearLayout {

    private String titleText;
    private Drawable titleIcon;
    private boolean isSwitchChecked;
    /**
     * Returned with every toggle so one listener can tell several rows apart. It stays 0 until
     * setOnCheckedChangeListener is called.
     */
    private int tag;
    private TextView tv_lattice_point;
    private ImageView img_lattice_point;
    private SwitchButton btn_switch;
    private OnSwitchCheckedListener onSwitchCheckedListener;

    public SectionTitleView(Context context) {
        this(context, null);
    }

    public SectionTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes give a null title, a null icon and an unchecked switch.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SectionTitleView, defStyleAttr, 0);
        titleText = array.getString(R.styleable.SectionTitleView_sectionTitle);
        titleIcon = array.getDrawable(R.styleable.SectionTitleView_sectionIcon);
        isSwitchChecked = array.getBoolean(R.styleable.SectionTitleView_sectionSwitchChecked, false);
        init(context);
        array.recycle();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_lattice_point_view, this, true);

        tv_lattice_point = (TextView) findViewById(R.id.tv_lattice_point);
        img_lattice_point = (ImageView) findViewById(R.id.img_lattice_point);
        btn_switch = (SwitchButton) findViewById(R.id.btn_switch);

        // A null icon or an empty title is skipped, so the inflated layout's own defaults stay
        // visible.
        setTitleIcon(titleIcon);
        setTitle(titleText);
        setSwitchChecked(isSwitchChecked);
        // This is registered after the initial setSwitchChecked, so setting the initial state
        // produces no callback.
        btn_switch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles made before a listener is set are dropped.
                if (onSwitchCheckedListener != null) {
                    onSwitchCheckedListener.onCheckedChanged(isChecked, tag);
                }
            }
        });
    }

    public void setSwitchChecked(boolean isChecked) {
        btn_switch.setCheckedImmediately(isChecked);
    }

    /**
     * Reads the live switch, not the isSwitchChecked field, which only holds the initial XML
     * value.
     */
    public boolean isSwitchChecked() {
        return btn_switch.isChecked();
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so this method cannot clear the existing text.
        if (!TextUtils.isEmpty(title))
            tv_lattice_point.setText(title);
    }

    public void setTitleIcon(Drawable titleIcon) {
        if (titleIcon != null) {
            img_lattice_point.setImageDrawable(titleIcon);
        }
    }

    public void setTitleIcon(int resId) {
        // A resId of 0 is treated as no resource and ignored.
        if (resId != 0)
            img_lattice_point.setImageResource(resId);
    }

    public interface OnSwitchCheckedListener {
        void onCheckedChanged(boolean isChecked, int tag);
    }

    /**
     * Passing a null listener stops callbacks but still replaces the tag.
     */
    public void setOnCheckedChangeListener(OnSwitchCheckedListener listener, int tag) {
        this.onSwitchCheckedListener = listener;
        this.tag = tag;
    }
}
