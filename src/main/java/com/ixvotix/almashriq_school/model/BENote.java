/*
 * A note from the school, read by Gson from the keys Date, Content, SupervisorName, TeacherName
 * and SubjectName.
 */
package com.ixvotix.almashriq_school.model;

import com.google.gson.annotations.SerializedName;

public class BENote {

    @SerializedName("Date")
    public String stringDate;
    /**
     * Not annotated. The JSON "Date" text goes to stringDate, so this numeric field is filled only
     * from a "date" key or by other code.
     */
    public long date;
    @SerializedName("Content")
    public String note;
    @SerializedName("SupervisorName")
    public String supervisorName;
    @SerializedName("TeacherName")
    public String teacherName;
    @SerializedName("SubjectName")
    public String subjectName;

    public BENote() {
    }
}
