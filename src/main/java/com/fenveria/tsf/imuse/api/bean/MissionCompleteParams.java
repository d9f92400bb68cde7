/*
 * Carries m_id, u_id and code as string request parameters, stored as given with no checks and
 * replaceable through setters.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class MissionCompleteParams extends BaseApiParams {

    private String m_id;

    private String u_id;

    private String code;

    /**
     * Both ids are plain strings, so a swapped m_id and u_id compiles and is stored as given.
     */
    public MissionCompleteParams(String m_id, String u_id, String code) {
        this.m_id = m_id;
        this.u_id = u_id;
        this.code = code;

    }

    public final String getCode() {
        return code;
    }

    public final String getM_id() {
        return m_id;
    }

    public final String getU_id() {
        return u_id;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public final void setU_id(String u_id) {
        this.u_id = u_id;
    }
}
