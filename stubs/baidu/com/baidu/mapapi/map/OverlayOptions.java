// Stand-in for the Baidu map SDK's OverlayOptions: what every overlay description carries (z-index, extra info).
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {
    int zIndex;
    Bundle extraInfo;

    Overlay newOverlay() {
        return new Overlay(this);
    }

    public int getZIndex() {
        return zIndex;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
