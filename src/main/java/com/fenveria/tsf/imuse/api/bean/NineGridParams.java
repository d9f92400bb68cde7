/*
 * Holds the string pair m_id and u_id as request parameters, the same two ids
 * MissionCompleteParams carries but without its code; both are stored unchecked.
 */
package com.fenveria.tsf.imuse.api.bean;

public final class NineGridParams extends BaseApiParams {

    private String m_id;

    private String u_id;

    public NineGridParams(String m_id, String u_id) {
        this.m_id = m_id;
        this.u_id = u_id;
    }

    public final String getM_id() {
        return m_id;
    }

    public final String getU_id() {
        return u_id;
    }

    public final void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public final void setU_id(String u_id) {
        this.u_id = u_id;
    }
}
