/*
 * Holds one shared Lazy, built by LazyValueFactory on first getValue.
 */
package com.fenveria.tsf.util;

import com.fenveria.tsf.imuse.ui.LazyValueFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {

    public static final Lazy lazyValue = LazyKt.lazy(new LazyValueFactory(26));
}
