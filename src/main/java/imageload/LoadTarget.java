package imageload;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide bitmap target whose subclasses take the loaded bitmap through onResourceReady(Object).
 */
public abstract class LoadTarget extends CustomTarget<Bitmap> {
    public abstract void onResourceReady(Object resource);

    @Override
    public final void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        onResourceReady((Object) resource);
    }
}
