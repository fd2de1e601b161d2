// Stand-in for the Baidu map SDK's MapView: a plain FrameLayout that holds one BaiduMap, shows its info window as a child
// and posts the map-loaded callback once, after its first layout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;
    private boolean laidOut;
    private boolean loadPosted;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * No zoom buttons here, whatever show is, unlike the SDK.
     */
    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        laidOut = true;
        postMapLoaded();
    }

    /** Like a real map, reports loaded once: when it has been laid out and a callback is set. */
    void postMapLoaded() {
        if (laidOut && !loadPosted && map.loadedCallback != null) {
            loadPosted = true;
            post(map::fireMapLoaded);
        }
    }

    void showInfoView(View view) {
        if (view.getParent() == null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
