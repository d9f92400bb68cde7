/*
 * Exposes the single raw resource, map_style, as an identifier with type byte 0x12.
 */
package com.fenveria.tsf;

public final class R$raw {
    public static final int map_style = 0x7f120002;

    private R$raw() {
    }
}
