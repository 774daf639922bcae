/*
 * Handles month requests for a UI callback given in the constructor. requestMonthData chooses a
 * MonthData from fixed values according to the month number, shows the month loading state, and
 * hides it after one second on a Handler. The UI's month loading methods are the only callbacks it
 * makes.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import android.os.Handler;

public class StatisticsManger implements StatisticsMangerInterface {
    StatisticsUiInterface statisticsUiInterface;

    public StatisticsManger(StatisticsUiInterface statisticsUiInterface) {
        this.statisticsUiInterface = statisticsUiInterface;
    }

    @Override
    public void requestMonthData(long month) {
        MonthData monthData;
        // Only the values 1 to 6 get their own MonthData; every other value, including a full
        // month timestamp, takes the last branch.
        if (month == 1) {
            monthData = new MonthData(70,9,13,2,20);
        } else if (month == 2) {
            monthData = new MonthData(60, 10, 13,6,20);
        } else if (month == 3) {
            monthData = new MonthData(80, 10, 13,4,20);
        } else if (month == 4) {
            monthData = new MonthData(70, 5, 13,9,20);
        } else if (month == 5) {
            monthData = new MonthData(50, 2, 13,12,20);
        } else if (month == 6) {
            monthData = new MonthData(40, 0,13, 17,20);
        } else {
            monthData = new MonthData(80, 10,13, 4,20);
        }
        statisticsUiInterface.showMonthLoading();

        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                statisticsUiInterface.hideMonthLoading();

            }
        }, 1000);
    }

    @Override
    public void requestMonthList() {

    }
}
