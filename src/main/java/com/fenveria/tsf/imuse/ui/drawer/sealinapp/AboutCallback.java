package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import map.MapUtils;

public final class AboutCallback {

    public final MapUtils appUtils;

    public AboutCallback(int n) {
        // Every value of n, 1 or otherwise, creates the same MapUtils.
        switch (n) {
            case 1:
                this.appUtils = new MapUtils();
                break;
            default:
                this.appUtils = new MapUtils();
                break;
        }
    }
}
