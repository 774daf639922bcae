/*
 * Names one expandable group in the exam list, pairing a subject title with its ExamInfo children
 * for AdapterExpandableExam.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ExamMain extends ExpandableGroup<ExamInfo> {

    public ExamMain(String title, List<ExamInfo> items) {
        super(title, items);
    }
}
