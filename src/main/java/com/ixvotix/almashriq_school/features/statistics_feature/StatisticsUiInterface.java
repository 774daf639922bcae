/*
 * Callbacks the statistics presenter drives, in three separate groups (overall data, month list
 * and single month), each with its own loading show/hide and error call, plus the data-carrying
 * show methods.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import com.ixvotix.almashriq_school.model.BEMonthlyReport;

import java.util.ArrayList;
import java.util.List;

public interface StatisticsUiInterface {
    void showStaticsData(StaticsAverage staticsAverage, List<StudentRank> studentRankList);
    void showMonthList(ArrayList<Long> monthListItems);
    void showMonthData(BEMonthlyReport monthlyReport);
    void showDataLoading();
    void hideDataLoading();
    void showDataError();
    void showMonthListLoading();
    void hideMonthListLoading();
    void showMonthListError();
    void showMonthLoading();
    void hideMonthLoading();
    void showMonthError();
}
