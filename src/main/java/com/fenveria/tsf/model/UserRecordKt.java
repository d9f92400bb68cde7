/*
 * String constants for user record types: app opening, event and theme guide.
 */
package com.fenveria.tsf.model;

public final class UserRecordKt {

    public final static String TYPE_APP_OPEN = "app_open";
    public final static String TYPE_EVENT = "event";
    public final static String TYPE_THEME = "theme_guide";
}
