/*
 * Exam entry filled either by Gson from Date, TestType, HasMark, Details, SubjectName, StartTime
 * and EndTime, or by the four-argument constructor.
 */
package com.ixvotix.almashriq_school.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Exam {

    public String className;
    public Long Ids;
    public String courseName;
    public Long id;
    @SerializedName("Date")
    public long date;
    /**
     * Kept apart from the numeric date; nothing here fills examDate or keeps the two in step.
     */
    public Date examDate;
    @SerializedName("TestType")
    public String testType;
    @SerializedName("HasMark")
    public boolean hasMark;
    @SerializedName("Details")
    public String details;
    @SerializedName("SubjectName")
    public String subjectName;
    @SerializedName("StartTime")
    public long startTime;
    @SerializedName("EndTime")
    public long endTime;

    public Exam() {
    }

    /**
     * Leaves hasMark false, startTime and endTime at 0, and the remaining reference fields null.
     */
    public Exam(String courseName, long date, String testType, String details) {
        this.courseName = courseName;
        this.date = date;
        this.testType = testType;
        this.details = details;
    }
}
