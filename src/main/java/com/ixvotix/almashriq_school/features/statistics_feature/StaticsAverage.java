/*
 * Maps a statistics JSON object through Gson. Each @SerializedName key is bound to its field, so
 * the JSON names can differ from the Java names. Keys missing from the JSON leave their fields at
 * Java defaults: null for the strings and lists, false for the flag. The months list has the same
 * ArrayList<Long> type that AdapterSpinnerMonth takes.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

import com.ixvotix.almashriq_school.features.marks_details_feature.MarksChart;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StaticsAverage {

    /**
     * Kept as the raw JSON string; callers must parse it before doing any arithmetic.
     */
    @SerializedName("Average")
    private String average;

    /**
     * Gson writes the field directly, so the setter name setNokhba plays no part in parsing.
     */
    @SerializedName("IsNokhba")
    private boolean isNokhba;


    /**
     * The four semester bounds are kept as unparsed strings, in whatever format the JSON sends.
     */
    @SerializedName("FirstSemesterEnd")
    private String firstSemesterEnd;

    @SerializedName("FirstSemesterStart")
    private String firstSemesterStart;

    @SerializedName("SecondSemesterEnd")
    private String secondSemesterEnd;

    @SerializedName("SecondSemesterStart")
    private String secondSemesterStart;

    @SerializedName("MonthlyImprove")
    private String monthlyImprove;

    /**
     * The field shares the class name, but only the JSON key "StaticsAverage" controls the
     * mapping.
     */
    @SerializedName("StaticsAverage")
    private List<MarksChart> staticsAverage;

    /**
     * The JSON key "CourseMonths" differs from the field name, so the field can be renamed freely,
     * but editing the annotation breaks the mapping.
     */
    @SerializedName("CourseMonths")
    private ArrayList<Long> months;

    public String getAverage() {
        return average;
    }

    public String getFirstSemesterEnd() {
        return firstSemesterEnd;
    }

    public String getFirstSemesterStart() {
        return firstSemesterStart;
    }

    public String getMonthlyImprove() {
        return monthlyImprove;
    }

    public ArrayList<Long> getMonths() {
        return months;
    }

    public String getSecondSemesterEnd() {
        return secondSemesterEnd;
    }

    public String getSecondSemesterStart() {
        return secondSemesterStart;
    }

    public List<MarksChart> getStaticsAverage() {
        return staticsAverage;
    }

    public boolean isNokhba() {
        return isNokhba;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public void setFirstSemesterEnd(String firstSemesterEnd) {
        this.firstSemesterEnd = firstSemesterEnd;
    }

    public void setFirstSemesterStart(String firstSemesterStart) {
        this.firstSemesterStart = firstSemesterStart;
    }

    public void setMonthlyImprove(String monthlyImprove) {
        this.monthlyImprove = monthlyImprove;
    }

    public void setMonths(ArrayList<Long> months) {
        this.months = months;
    }

    public void setNokhba(boolean nokhba) {
        isNokhba = nokhba;
    }

    public void setSecondSemesterEnd(String secondSemesterEnd) {
        this.secondSemesterEnd = secondSemesterEnd;
    }

    public void setSecondSemesterStart(String secondSemesterStart) {
        this.secondSemesterStart = secondSemesterStart;
    }

    public void setStaticsAverage(List<MarksChart> staticsAverage) {
        this.staticsAverage = staticsAverage;
    }
}
