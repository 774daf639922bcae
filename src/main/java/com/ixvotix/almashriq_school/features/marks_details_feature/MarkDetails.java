/*
 * Holds one test result for the marks list: its date, content, type, the mark earned, the test's
 * maximum and whether the student was absent. The manager builds it with the six-argument
 * constructor and sorts the list by date, and the adapter turns each object into one row.
 * SubjectName is set only by the seven-argument constructor or its setter.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

public class MarkDetails {
    /**
     * Kept as text, but MarksDetailsManger sorts by parsing it as yyyy-MM-dd, so a value that does
     * not start in that form makes the sort throw.
     */
    private String date;
    private String content;
    private String type;
    /**
     * A double so that fractional marks survive; the adapter rounds it for display next to the
     * whole-number maxMark.
     */
    private double mark;
    private int maxMark;
    private boolean isAbsent;
    private String SubjectName;


    public MarkDetails(String date, String content, String type, double mark, int maxMark, boolean isAbsent) {
        this.date = date;
        this.content = content;
        this.type = type;
        this.mark = mark;
        this.maxMark = maxMark;
        this.isAbsent = isAbsent;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public double getMark() {
        return mark;
    }

    public int getMaxMark() {
        return maxMark;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public String getType() {
        return type;
    }

    public boolean isAbsent() {
        return isAbsent;
    }
    public void setAbsent(boolean absent) {
        isAbsent = absent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMark(double mark) {
        this.mark = mark;
    }

    public void setMaxMark(int maxMark) {
        this.maxMark = maxMark;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public MarkDetails(String date, String content, String type, double mark, int maxMark, boolean isAbsent, String subjectName) {
        this.date = date;
        this.content = content;
        this.type = type;
        this.mark = mark;
        this.maxMark = maxMark;
        this.isAbsent = isAbsent;
        SubjectName = subjectName;
    }
}
