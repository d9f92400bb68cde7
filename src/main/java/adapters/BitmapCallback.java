/*
 * Single-method callback that receives a Bitmap after it has been loaded.
 */
package adapters;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
