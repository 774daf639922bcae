/*
 * Plain mark record with public fields. The seven-argument constructor sets every field except
 * markDate, which stays null until assigned. mark is a double while maxMark is an int, so a mark
 * can be fractional against a whole-number maximum.
 */
package com.ixvotix.almashriq_school.model;

import java.util.Date;

public class Mark {

    public String className;
    public String courseName;
    public long date;
    public String testType;
    public double mark;
    public int maxMark;
    public String details;
    public Date markDate;

    public Mark() {
    }

    public Mark(String className, String courseName, long date, String testType, double mark, int maxMark, String details) {
        this.className = className;
        this.courseName = courseName;
        this.date = date;
        this.testType = testType;
        this.mark = mark;
        this.maxMark = maxMark;
        this.details = details;
    }
}
