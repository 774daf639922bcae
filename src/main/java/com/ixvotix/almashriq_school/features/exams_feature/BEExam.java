/*
 * Holds one subject's name and its list of Exam records as received from the server. Under Gson's
 * default naming, subjectName is filled from the SubjectName JSON key and subjectTests from a key
 * matching its field name. ExamsPresenter.showTests turns each instance into one ExamMain group.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import com.ixvotix.almashriq_school.model.Exam;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BEExam {

    @SerializedName("SubjectName")
    private String subjectName;

    private List<Exam> subjectTests;

    public BEExam(String subjectName, List<Exam> subjectTests) {
        this.subjectName = subjectName;
        this.subjectTests = subjectTests;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<Exam> getSubjectTests() {
        return subjectTests;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setSubjectTests(List<Exam> subjectTests) {
        this.subjectTests = subjectTests;
    }
}
