/*
 * Final class with no members, so it gives callers nothing to use.
 */
package com.fenveria.tsf.model.uistate;

public final class UiStateKt {
}
