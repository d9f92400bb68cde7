/*
 * Receives the outcome of an image decode: either the ready bitmap, whose handler may throw
 * IOException, or the exception that stopped the load.
 */
package com.fenveria.tsf.util;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap) throws IOException;

    void onLoadFailed(Exception exc);
}
