package com.ixvotix.almashriq_school.model;

import k6.c_2;

/**
 * The text date binds to "Date". The long date stays 0 unless code elsewhere sets it.
 */
public class BENote {

    @c_2("Date")
    public String stringDate;
    public long date;
    @c_2("Content")
    public String note;
    @c_2("SupervisorName")
    public String supervisorName;
    @c_2("TeacherName")
    public String teacherName;
    @c_2("SubjectName")
    public String subjectName;

    public BENote() {
    }
}
