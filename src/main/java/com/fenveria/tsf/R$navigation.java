/*
 * Lists int identifiers for navigation graph resources, with type byte 0x10 and entry indexes 0
 * through 5 in name order.
 */
package com.fenveria.tsf;

public final class R$navigation {
    public static final int choice_event_navigation = 0x7f100000;
    public static final int event_navigation = 0x7f100001;
    public static final int home_navigation = 0x7f100002;
    public static final int map_navigation = 0x7f100003;
    public static final int mission_navigation = 0x7f100004;
    public static final int souvenir_navigation = 0x7f100005;

    private R$navigation() {
    }
}
