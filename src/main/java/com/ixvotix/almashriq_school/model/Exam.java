package com.ixvotix.almashriq_school.model;

import java.util.Date;

import k6.c_2;

/**
 * Only fields carrying annotations have keys. className, Ids, id, courseName and examDate stay
 * unset unless filled in directly.
 */
public class Exam {

    public String className;
    public Long Ids;
    public String courseName;
    public Long id;
    @c_2("Date")
    public long date;
    public Date examDate;
    @c_2("TestType")
    public String testType;
    @c_2("HasMark")
    public boolean hasMark;
    @c_2("Details")
    public String details;
    @c_2("SubjectName")
    public String subjectName;
    @c_2("StartTime")
    public long startTime;
    @c_2("EndTime")
    public long endTime;

    public Exam() {
    }

    /**
     * Sets four fields only. Ids and id stay null, and hasMark stays false.
     */
    public Exam(String courseName, long date, String testType, String details) {
        this.courseName = courseName;
        this.date = date;
        this.testType = testType;
        this.details = details;
    }
}
