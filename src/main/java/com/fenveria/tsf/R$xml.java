/*
 * Holds the resource ids of two XML files, used wherever those files are referenced.
 */
package com.fenveria.tsf;

public final class R$xml {
    public static final int network_security_config = 2132148226;
    public static final int provider_paths = 2132148227;

    private R$xml() {
    }
}
