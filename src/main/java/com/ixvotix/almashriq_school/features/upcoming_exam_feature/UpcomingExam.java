/*
 * Row model for the upcoming exams list, used in two shapes. An exam row has a date, end time,
 * material and subject, with isEmpty false. A gap row has a null date and end time, empty texts, a
 * day count and isEmpty true.
 */
package com.ixvotix.almashriq_school.features.upcoming_exam_feature;

public class UpcomingExam {
    /**
     * Boxed Long so that gap rows can hold null; unboxing it on a gap row throws
     * NullPointerException.
     */
    private Long date;
    private String endTime,material,subject;
    private int days;
    private boolean isEmpty;

    public UpcomingExam(Long date, String endTime, String material, String subject, int days,boolean isEmpty) {
        this.date = date;
        this.endTime = endTime;
        this.material = material;
        this.subject = subject;
        this.days = days;
        this.isEmpty=isEmpty;
    }


    public boolean isEmpty() {
        return isEmpty;
    }

    public Long getDate() {
        return date;
    }

    public int getDays() {
        return days;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMaterial() {
        return material;
    }

    public String getSubject() {
        return subject;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
