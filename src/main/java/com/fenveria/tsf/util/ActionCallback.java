/*
 * Callback that takes no arguments and returns nothing; the implementer decides what execute does.
 */
package com.fenveria.tsf.util;

public interface ActionCallback {
    void execute();
}
