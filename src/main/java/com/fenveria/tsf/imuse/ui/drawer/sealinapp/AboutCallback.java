package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

import app.map.AppUtils;

public final class AboutCallback {

    public final AppUtils appUtils;

    public AboutCallback(int n) {
        // Every value of n, 1 or otherwise, creates the same AppUtils.
        switch (n) {
            case 1:
                this.appUtils = new AppUtils();
                break;
            default:
                this.appUtils = new AppUtils();
                break;
        }
    }
}
