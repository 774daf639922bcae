/*
 * Gson model for one subject in the marks response, mapped from the JSON keys SubjectId,
 * SubjectName and Marks. Keys missing from the JSON leave the fields at 0 or null.
 */
package com.ixvotix.almashriq_school.features.marks_feature;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BESubject {
    @SerializedName("SubjectId")
    private int subjectId;
    @SerializedName("SubjectName")
    private String subjectName;
    /**
     * displayMarks reads element 0 of this list as the latest mark. It skips the subject when the
     * list is null or empty.
     */
    @SerializedName("Marks")
    private List<BEMark> beMarks;

    public List<BEMark> getBeMarks() {
        return beMarks;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setBeMarks(List<BEMark> beMarks) {
        this.beMarks = beMarks;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
