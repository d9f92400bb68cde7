/*
 * Rebuilds MyBottomSheetBehavior.SavedState objects from a Parcel for Android's Parcelable
 * machinery. The one-argument createFromParcel passes a null class loader, while the
 * ClassLoaderCreator overload forwards the loader it receives; newArray returns an empty typed
 * array.
 */
package com.fenveria.tsf.ui.customize;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new MyBottomSheetBehavior.SavedState(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MyBottomSheetBehavior.SavedState[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new MyBottomSheetBehavior.SavedState(parcel, classLoader);
    }
}
