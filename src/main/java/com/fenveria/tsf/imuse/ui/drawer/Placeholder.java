/*
 * Empty final class with no fields or methods.
 */
package com.fenveria.tsf.imuse.ui.drawer;

public final class Placeholder {
}
