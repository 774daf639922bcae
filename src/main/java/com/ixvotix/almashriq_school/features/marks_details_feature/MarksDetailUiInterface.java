/*
 * Callbacks the marks manager uses to drive the screen: loading is shown before the requests,
 * followed by either the data or an error, and loading is hidden around that outcome.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

import java.util.List;

public interface MarksDetailUiInterface {
   public void showMarksData(List<MarkDetails> markDetails, MonthlyAverage monthlyAverage);
   public void showMarksError();
   public void showMarksLoading();
   public void hideMarksLoading();
}
