/*
 * Starts loading one subject's marks; the results go back through MarksDetailUiInterface.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

public interface MarksDetailMangerInterface {
    public void requestMarksData(int subjectId);

}
