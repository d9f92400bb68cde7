/*
 * Passes a successful task result to one of two functions, chosen by the kind code. Code 0 treats
 * the function as a LocationSettingsFunction, and any other value treats it as a
 * LoginCheckFunction.
 */
package com.fenveria.tsf;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessDispatchListener implements OnSuccessListener {
    public final int $kind;
    public final Function1<Object, Object> $function;

    public SuccessDispatchListener(int kind, Function1<Object, Object> function) {
        this.$kind = kind;
        this.$function = function;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The kind and the function's real type must match, or the cast throws ClassCastException
        // before invoke runs.
        switch (this.$kind) {
            case 0:
                ((LocationSettingsFunction) this.$function).invoke(obj);
                return;
            default:
                ((LoginCheckFunction) this.$function).invoke(obj);
                return;
        }
    }
}
