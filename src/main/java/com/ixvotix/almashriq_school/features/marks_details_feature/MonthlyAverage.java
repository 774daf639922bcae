/*
 * Gson model for the monthly average response: an improvement string, an overall average string
 * and the list of monthly chart points, all read by the fragment's initChart.
 */
package com.ixvotix.almashriq_school.features.marks_details_feature;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MonthlyAverage {
    /**
     * A leading '-' turns the text red with a down arrow, and exactly "-" hides the arrow.
     */
    @SerializedName("MonthlyImprove")
    private String monthlyImprove;
    /**
     * Expected as "value/max"; initChart splits it on "/", and text with no second part is shown
     * whole.
     */
    @SerializedName("MarksAverage")
    private String marksAverage;
    @SerializedName("MarksChartResults")
    private List<MarksChart> marksChartResults;

    public String getMarksAverage() {
        return marksAverage;
    }

    public List<MarksChart> getMarksChartResults() {
        return marksChartResults;
    }

    public String getMonthlyImprove() {
        return monthlyImprove;
    }

    public void setMarksAverage(String marksAverage) {
        this.marksAverage = marksAverage;
    }

    public void setMarksChartResults(List<MarksChart> marksChartResults) {
        this.marksChartResults = marksChartResults;
    }

    public void setMonthlyImprove(String monthlyImprove) {
        this.monthlyImprove = monthlyImprove;
    }
}
