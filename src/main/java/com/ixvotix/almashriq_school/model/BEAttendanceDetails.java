package com.ixvotix.almashriq_school.model;

import k6.c_2;

/**
 * One attendance entry. Its date stays a String here, unlike the long date in BEAttendance.
 */
public class BEAttendanceDetails {

    @c_2("Justification")
    private String justification;
    @c_2("Date")
    private String date;
    @c_2("ParentJustification")
    private String parentJustification;

    /**
     * Returned as stored, with no parsing or formatting.
     */
    public String getDate() {
        return date;
    }

    public String getJustification() {
        return justification;
    }

    public String getParentJustification() {
        return parentJustification;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setJustification(String justification) {
        this.justification = justification;
    }

    public void setParentJustification(String parentJustification) {
        this.parentJustification = parentJustification;
    }
}
