/*
 * Reads an image byte stream fully into memory, decodes it at a reduced size suited to the
 * requested or measured view size, rotates it to its EXIF orientation and hands the result to a
 * BitmapCallback. run makes two decode passes over the same buffered bytes: one for bounds only,
 * one for pixels. A decode that yields null goes to onLoadFailed, while any thrown Throwable
 * escapes run unchanged rather than reaching the callback.
 */
package com.fenveria.tsf.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.Lazy;

public final class BitmapDecodeTask implements Runnable {
    public final ByteArrayInputStream stream;
    public final int reqWidth;
    public final View view;
    public final int reqHeight;
    public final BitmapCallback callback;

    public BitmapDecodeTask(ByteArrayInputStream stream, int reqWidth, View view, int reqHeight, BitmapCallback callback) {
        this.stream = stream;
        this.reqWidth = reqWidth;
        this.view = view;
        this.reqHeight = reqHeight;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The bytes are buffered because they must be read three times (bounds, pixels, EXIF),
            // and each pass gets a fresh ByteArrayInputStream over the same array.
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            InputStream input = this.stream;
            int read = input.read(buffer);
            while (read > -1) {
                byteArrayOutputStream.write(buffer, 0, read);
                read = input.read(buffer);
            }
            byteArrayOutputStream.flush();
            input.close();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A non-positive requested size falls back to the view's measured size, and to 0 if
            // there is no view or it has not been measured yet.
            int width = this.reqWidth;
            if (width <= 0) {
                width = (view == null || view.getMeasuredWidth() <= 0) ? 0 : view.getMeasuredWidth();
            }
            int height = this.reqHeight;
            if (height <= 0) {
                height = (view == null || view.getMeasuredHeight() <= 0) ? 0 : view.getMeasuredHeight();
            }
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
            int max = 1;
            // The sample size is the longer side divided by the matching target side, at least 1,
            // and square or portrait images use the height; e.g. a 4000x3000 image with width 1000
            // gives 4. A target of 0 throws ArithmeticException, which the catch swallows, leaving
            // max at 1 so the image decodes at full size.
            try {
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                if (outWidth > outHeight) {
                    max = Math.max(1, outWidth / width);
                } else {
                    max = Math.max(1, outHeight / height);
                }
            } catch (Exception unused) {
            }
            options.inSampleSize = max;
            // RGB_565 uses 2 bytes per pixel and drops alpha, half the memory of ARGB_8888.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inJustDecodeBounds = false;
            Bitmap decodeStream = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
            // Null means the bytes could not be decoded, which the callback hears as a failed load.
            if (decodeStream != null) {
                // Orientation defaults to 1, the normal EXIF orientation, when the tag is absent;
                // rotateBitmap receives that value together with the decoded bitmap.
                int orientation = new ExifInterface(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()))
                        .getAttributeInt("Orientation", 1);
                // forces LazyHolder initialization
                Lazy lazy = LazyHolder.lazyValue;
                Bitmap bitmap = MuseumUiUtil.rotateBitmap(orientation, decodeStream);
                this.callback.onBitmapReady(bitmap);
            } else {
                this.callback.onLoadFailed(new java.io.IOException("The image could not be decoded"));
            }
            // Closing a ByteArrayOutputStream has no effect, so skipping this line when a callback
            // throws leaks nothing.
            byteArrayOutputStream.close();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable, checked or not,
        // propagates without wrapping; the RuntimeException return type only lets callers write
        // throw in front of the call.
        throw (T) thrown;
    }
}
