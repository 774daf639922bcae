/*
 * One dated attendance entry carrying the school's and the parent's justification, read from the
 * JSON keys Date, Justification and ParentJustification. The date stays the String that was sent,
 * and nothing here parses it.
 */
package com.ixvotix.almashriq_school.model;

import com.google.gson.annotations.SerializedName;

public class BEAttendanceDetails {

    @SerializedName("Justification")
    private String justification;
    @SerializedName("Date")
    private String date;
    @SerializedName("ParentJustification")
    private String parentJustification;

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
