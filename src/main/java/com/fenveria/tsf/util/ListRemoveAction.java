/*
 * Kotlin one-argument function that removes its stored key from the shared PendingRequestRegistry
 * list. It ignores its argument, always returns Unit, and every kind behaves the same.
 */
package com.fenveria.tsf.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListRemoveAction implements Function1 {
    public final int kind;
    public final String key;

    public ListRemoveAction(String key, int type) {
        this.kind = type;
        this.key = key;
    }

    @Override
    public final Object invoke(Object ignored){
        switch (kind){
            case 0: {
                // ArrayList.remove(Object) drops only the first equal entry, and a key that is
                // absent leaves the list unchanged.
                PendingRequestRegistry.pendingRequests.remove(key);
                return Unit.INSTANCE;
            }
            default:
                PendingRequestRegistry.pendingRequests.remove(key);
                return Unit.INSTANCE;
        }
    }
}
