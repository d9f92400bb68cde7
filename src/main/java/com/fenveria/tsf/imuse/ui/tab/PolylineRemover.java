/*
 * A Kotlin no-argument function that removes its polyline from the map and returns Unit.
 */
package com.fenveria.tsf.imuse.ui.tab;

import com.google.android.gms.maps.model.Polyline;

import kotlin.Unit;

public final class PolylineRemover implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Polyline polyline;

    public PolylineRemover(Polyline polyline, int kind) {
        this.kind = kind;
        this.polyline = polyline;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 and the default all do the same removal, so the kind value does not change
        // the result.
        switch (kind) {
            case 0:
                polyline.remove();
                return Unit.INSTANCE;
            case 1:
                polyline.remove();
                return Unit.INSTANCE;
            case 2:
                polyline.remove();
                return Unit.INSTANCE;
            case 3:
                polyline.remove();
                return Unit.INSTANCE;
            default:
                polyline.remove();
                return Unit.INSTANCE;
        }
    }
}
