/*
 * Attendance summary built by Gson from three lists of dated entries (late, early leave, absence)
 * and four totals, whose JSON keys are fixed by SerializedName. The public fields date, type,
 * justification and parentJustification have no annotation, so under Gson's default naming they
 * bind from keys spelled like the field names. Fields missing from the JSON keep Java defaults:
 * null for the lists and strings, and 0 for the totals.
 */
package com.ixvotix.almashriq_school.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BEAttendance {

    public long date;
    public int type;
    public String justification;
    public String parentJustification;
    @SerializedName("LateList")
    private List<BEAttendanceDetails> lateList;
    @SerializedName("EarlyLeaveList")
    private List<BEAttendanceDetails> earlyLeaveList;
    @SerializedName("AbsenceList")
    private List<BEAttendanceDetails> absenceList;
    @SerializedName("TotalAttend")
    private int totalAttend;
    @SerializedName("TotalLate")
    private int totalLate;
    @SerializedName("TotalAbsence")
    private int totalAbsence;
    @SerializedName("TotalEarlyLeave")
    private int totalEarlyLeave;

    /**
     * Gson can create instances through this no-argument constructor before it sets any fields.
     */
    public BEAttendance() {

    }

    /**
     * Returns the stored list as is, which is null if the JSON had no AbsenceList key.
     */
    public List<BEAttendanceDetails> getAbsenceList() {
        return absenceList;
    }

    public List<BEAttendanceDetails> getEarlyLeaveList() {
        return earlyLeaveList;
    }

    public List<BEAttendanceDetails> getLateList() {
        return lateList;
    }

    /**
     * The totals come straight from the JSON, and nothing here checks them against the sizes of
     * the lists.
     */
    public int getTotalAbsence() {
        return totalAbsence;
    }

    public int getTotalAttend() {
        return totalAttend;
    }

    public int getTotalEarlyLeave() {
        return totalEarlyLeave;
    }

    public int getTotalLate() {
        return totalLate;
    }

    public void setAbsenceList(List<BEAttendanceDetails> absenceList) {
        this.absenceList = absenceList;
    }

    public void setEarlyLeaveList(List<BEAttendanceDetails> earlyLeaveList) {
        this.earlyLeaveList = earlyLeaveList;
    }

    public void setLateList(List<BEAttendanceDetails> lateList) {
        this.lateList = lateList;
    }

    public void setTotalAbsence(int totalAbsence) {
        this.totalAbsence = totalAbsence;
    }

    public void setTotalAttend(int totalAttend) {
        this.totalAttend = totalAttend;
    }

    public void setTotalEarlyLeave(int totalEarlyLeave) {
        this.totalEarlyLeave = totalEarlyLeave;
    }

    public void setTotalLate(int totalLate) {
        this.totalLate = totalLate;
    }
}
