/*
 * Callbacks through which the presenter hands a subject list or a connection failure to its
 * screen.
 */
package com.ixvotix.almashriq_school.features.marks_feature;

import java.util.List;

public interface MarksView {
    void displayMarks(List<BESubject> subjectsMarks);

    void showNoConnectionMessage();
}
