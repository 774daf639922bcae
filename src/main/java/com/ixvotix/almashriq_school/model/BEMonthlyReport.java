/*
 * One month's report as parsed by Gson: a per-subject list of BEMark entries plus summary values.
 * The summary covers the sum average, the count of the total mark, the monthly average, the rank,
 * the rate and the sum average without religion. All summary values are Strings exactly as the
 * JSON gives them, so callers convert them before doing arithmetic. Several field names differ
 * from their JSON keys, so renaming a field must leave its SerializedName value unchanged.
 */
package com.ixvotix.almashriq_school.model;

import com.ixvotix.almashriq_school.features.marks_feature.BEMark;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BEMonthlyReport {

    @SerializedName("AverageAsSum")
    private String averageAsSum;
    @SerializedName("CountOfTotalMark")
    private String countOfTotalMark;
    @SerializedName("Marks")
    private List<BEMark> marks;
    @SerializedName("MonthlyAverage")
    private String monthlyAverage;
    /**
     * The JSON key "Rank" binds to specialtyRank, which is read and written through
     * getSpecialtyRank and setSpecialtyRank.
     */
    @SerializedName("Rank")
    private String specialtyRank;
    @SerializedName("Rate")
    private String rate;
    @SerializedName("AverageAsSumWithOutReligion")
    private String AverageAsSumWithOutReligion;

    public String getAverageAsSum() {
        return averageAsSum;
    }

    public String getCountOfTotalMark() {
        return countOfTotalMark;
    }

    /**
     * Returns null when the JSON had no Marks key.
     */
    public List<BEMark> getMarks() {
        return marks;
    }

    public String getMonthlyAverage() {
        return monthlyAverage;
    }

    public String getRate() {
        return rate;
    }

    public String getSpecialtyRank() {
        return specialtyRank;
    }

    /**
     * The accessor name differs from the field it reads, AverageAsSumWithOutReligion, which binds
     * from the JSON key of the same name.
     */
    public String getWithoutreligion() {
        return AverageAsSumWithOutReligion;
    }

    public void setAverageAsSum(String averageAsSum) {
        this.averageAsSum = averageAsSum;
    }

    public void setCountOfTotalMark(String countOfTotalMark) {
        this.countOfTotalMark = countOfTotalMark;
    }

    public void setMarks(List<BEMark> marks) {
        this.marks = marks;
    }

    public void setMonthlyAverage(String monthlyAverage) {
        this.monthlyAverage = monthlyAverage;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSpecialtyRank(String specialtyRank) {
        this.specialtyRank = specialtyRank;
    }

    public void setWithoutreligion(String withoutreligion) {
        this.AverageAsSumWithOutReligion = withoutreligion;
    }
}
