package com.fenveria.tsf.imuse.ui.drawer.sealinapp;

/**
 * Has no fields or methods beyond the default constructor.
 */
public final class PositiveButtonListener {
}
