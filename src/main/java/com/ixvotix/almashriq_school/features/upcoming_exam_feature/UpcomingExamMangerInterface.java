/*
 * Single entry point the fragment calls to start loading upcoming exams.
 */
package com.ixvotix.almashriq_school.features.upcoming_exam_feature;

public interface UpcomingExamMangerInterface {
    void requestUpcomingExam();
}
