/*
 * Latest-month statistics with month, count of total mark and monthly average, all Strings. With
 * no SerializedName, Gson's default naming binds them from keys spelled like the capitalised field
 * names.
 */
package com.ixvotix.almashriq_school.model;

public class BeStatisticsLatest {
    private String CountOfTotalMark;
    private String Month;
    private String MonthlyAverage;

    public String getCountOfTotalMark() {
        return CountOfTotalMark;
    }

    public String getMonth() {
        return Month;
    }

    public String getMonthlyAverage() {
        return MonthlyAverage;
    }

    public void setCountOfTotalMark(String countOfTotalMark) {
        CountOfTotalMark = countOfTotalMark;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public void setMonthlyAverage(String monthlyAverage) {
        MonthlyAverage = monthlyAverage;
    }
}
