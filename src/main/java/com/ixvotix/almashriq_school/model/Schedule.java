/*
 * Lesson timetable entry holding the teacher, subject, duration, room, start date and weekday,
 * plus two id fields. Gson fills the annotated fields; "Day" arrives as text in stringDay, and
 * getDay parses that text on every call. The int day field is written only by the constructor and
 * setDay, and no getter reads it. An instance built by Gson therefore leaves day at 0, while
 * getDay still returns the parsed value.
 */
package com.ixvotix.almashriq_school.model;

import com.google.gson.annotations.SerializedName;

/**
 * Lesson entry. The numeric day field and the text stringDay bound under "Day" are stored
 * separately; the constructor and setDay fill both.
 */
public class Schedule {

    @SerializedName("TeacherName")
    private String teacher_name;
    @SerializedName("SubjectName")
    private String lecture_name;
    @SerializedName("Duration")
    private int lecture_duration;
    @SerializedName("RoomName")
    private String room_name;
    /**
     * IDS and id have no annotation, so under Gson's default naming they bind only from the keys
     * "IDS" and "id".
     */
    private Long IDS;
    private Long id;
    /**
     * A boxed Long, so it stays null rather than 0 when StartDate is absent, and getBegin_date can
     * then return null.
     */
    @SerializedName("StartDate")
    private Long begin_date;
    private int day;
    @SerializedName("Day")
    private String stringDay;

    /**
     * Fills stringDay from day, so getDay returns the given day.
     */
    public Schedule(Long id, Long IDS, String lecture_name, String room_name, String teacher_name, Long begin_date, int day, int lecture_duration) {
        this.id = id;
        this.IDS = IDS;
        this.lecture_name = lecture_name;
        this.room_name = room_name;
        this.teacher_name = teacher_name;
        this.begin_date = begin_date;
        this.day = day;
        this.stringDay = String.valueOf(day);
        this.lecture_duration = lecture_duration;
    }

    /**
     * Gson can use this constructor. In that case stringDay comes only from the JSON "Day" key.
     */
    public Schedule() {
    }

    public Long getBegin_date() {
        return begin_date;
    }

    /**
     * Parses stringDay, e.g. "3" gives 3. A non-numeric or null value throws
     * NumberFormatException; setDay and the constructor fill stringDay.
     */
    public int getDay() {
        return Integer.parseInt(stringDay);
    }

    public Long getIDS() {
        return IDS;
    }

    public Long getId() {
        return id;
    }

    public int getLecture_duration() {
        return lecture_duration;
    }

    public String getLecture_name() {
        return lecture_name;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setBegin_date(Long begin_date) {
        this.begin_date = begin_date;
    }

    /**
     * Writes both day fields together. For example, setDay(5) stores 5 and "5", so getDay then
     * returns 5.
     */
    public void setDay(int day) {
        this.day = day;
        this.stringDay = String.valueOf(day);
    }

    public void setIDS(Long IDS) {
        this.IDS = IDS;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLecture_duration(int lecture_duration) {
        this.lecture_duration = lecture_duration;
    }

    public void setLecture_name(String lecture_name) {
        this.lecture_name = lecture_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
