/*
 * Gson model for the test a mark belongs to, mapped from the keys MaxGrade, TestType, SubjectName,
 * Date and Details. Keys absent from the JSON leave the fields at 0 or null.
 */
package com.ixvotix.almashriq_school.features.marks_feature;

import com.google.gson.annotations.SerializedName;

public class BETest {

    /**
     * displayMarks divides by this value in floating point to get the average. A value of 0
     * therefore yields Infinity or NaN rather than throwing.
     */
    @SerializedName("MaxGrade")
    private int maxGrade;
    @SerializedName("TestType")
    private String testType;
    @SerializedName("SubjectName")
    private String subjectName;
    @SerializedName("Date")
    private long date;
    @SerializedName("Details")
    private String details;

    public long getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public int getMaxGrade() {
        return maxGrade;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTestType() {
        return testType;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setMaxGrade(int maxGrade) {
        this.maxGrade = maxGrade;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }
}
