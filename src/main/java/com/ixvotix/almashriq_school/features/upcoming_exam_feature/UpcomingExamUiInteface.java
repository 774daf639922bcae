/*
 * Callbacks UpcomingExamManger uses to push the exam list, loading state and errors to the screen.
 */
package com.ixvotix.almashriq_school.features.upcoming_exam_feature;

import java.util.List;

public interface UpcomingExamUiInteface {
    void showUpcomingExam(List<UpcomingExam> upcomingExams);
    void showUpcomingExamLoading();
    void hideUpcomingExamLoading();
    void showUpcomingExamError();
}
