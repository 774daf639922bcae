/*
 * Request contract a screen uses to ask for its month list and one month's data by timestamp.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

public interface StatisticsMangerInterface {
    void requestMonthData(long monthTimeStamp);
    void requestMonthList();
}
