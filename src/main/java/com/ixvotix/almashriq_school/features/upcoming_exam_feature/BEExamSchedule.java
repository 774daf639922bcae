/*
 * Gson model for one exam schedule entry from getExamSchedules: subject name, details, and start
 * and end times as longs, which UpcomingExamManger treats as milliseconds.
 */
package com.ixvotix.almashriq_school.features.upcoming_exam_feature;

import com.google.gson.annotations.SerializedName;

public class BEExamSchedule {
    @SerializedName("SubjectName")
    private String name;
    @SerializedName("Details")
    private String details;
    /**
     * The key is StartTime, but the field is startDate; the manager uses it as the row's date and
     * for the gap calculation between exams.
     */
    @SerializedName("StartTime")
    private long startDate;
    @SerializedName("EndTime")
    private long endDate;

    public BEExamSchedule(String name,String details,long startDate,long endDate){
        this.name=name;
        this.details=details;
        this.startDate=startDate;
        this.endDate=endDate;
    }

    public String getDetails() {
        return details;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
