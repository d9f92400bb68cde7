/*
 * Holds an area and a language code as request parameters, both replaceable through setters after
 * construction.
 */
package com.fenveria.tsf.imuse.api.bean;

import java.util.Locale;

public class AreaApiParams extends BaseApiParams {


    private String area;
    private String lang;

    public AreaApiParams(String area) {
        this.area = area;
        // Read only once, so later locale changes do not reach this object; an English locale
        // gives en.
        lang = Locale.getDefault().getLanguage();
    }

    public final String getArea() {
        return area;
    }

    public final String getLang() {
        return lang;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }
}
