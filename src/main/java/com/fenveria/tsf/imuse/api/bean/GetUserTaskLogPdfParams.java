package com.fenveria.tsf.imuse.api.bean;

/**
 * Inherits device_id and login_token from LoginTokenApiParams, whose constructor runs implicitly
 * before these fields are set.
 */
public final class GetUserTaskLogPdfParams extends LoginTokenApiParams {

    /**
     * start_date <開始日期> 如：2018/08/01(必填)
     */
    private String start_date;

    /**
     * end_date <結束日期> 如：2018/08/01(必填)
     */
    private String end_date;

    /**
     * user_name <使用者名稱> 如：user_test001(必填)
     */
    private String user_name;

    /**
     * Dates and user name are stored as given. Nothing here checks the date format or that the
     * start comes before the end.
     */
    public GetUserTaskLogPdfParams(String startDate, String endDate, String userName) {
        this.start_date = startDate;
        this.end_date = endDate;
        this.user_name = userName;

    }

    /**
     * end_date <結束日期> 如：2018/08/01(必填)
     */
    public final String getEnd_date() {
        return end_date;
    }

    /**
     * start_date <開始日期> 如：2018/08/01(必填)
     */
    public final String getStart_date() {
        return start_date;
    }

    /**
     * user_name <使用者名稱> 如：user_test001(必填)
     */
    public final String getUser_name() {
        return user_name;
    }

    /**
     * end_date <結束日期> 如：2018/08/01(必填)
     */
    public final void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * start_date <開始日期> 如：2018/08/01(必填)
     */
    public final void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    /**
     * user_name <使用者名稱> 如：user_test001(必填)
     */
    public final void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
