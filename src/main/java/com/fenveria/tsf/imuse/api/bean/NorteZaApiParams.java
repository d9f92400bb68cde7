/*
 * Extends ZoneApiParams with a language code taken from the default locale at construction;
 * setLang can replace it afterwards.
 */
package com.fenveria.tsf.imuse.api.bean;

import java.util.Locale;

public class NorteZaApiParams extends ZoneApiParams {


    private String lang;

    public NorteZaApiParams(String zone) {
        super(zone);
        lang = Locale.getDefault().getLanguage();
    }

    public final String getLang() {
        return lang;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }
}
