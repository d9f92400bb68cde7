/*
 * Adds nothing to its superclass a7.a_2 and inherits its behaviour unchanged.
 */
package com.fenveria.tsf.imuse.ui.tab;

public final class DeleteAnimationListener extends a7.a_2 {
}
