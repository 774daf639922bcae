/*
 * Callbacks the presenter uses to push to a screen the grouped exam list, the empty or
 * no-connection state, and the upcoming exam.
 */
package com.ixvotix.almashriq_school.features.exams_feature;

import java.util.List;

import app.home.UserProfile;

public interface ExamsView {

    public void showTests(List<ExamMain> examMainList);

    public void displayEmptyTestsMessage();

    public void showUpcomingExam(UserProfile upcomingExam);

}
