package com.ixvotix.almashriq_school.model;

import com.ixvotix.almashriq_school.features.marks_feature.BEMark;

import java.util.List;

import k6.c_2;

/**
 * Monthly report. Averages, rank, rate and counts are kept as Strings and never parsed here.
 */
public class BEMonthlyReport {

    @c_2("AverageAsSum")
    private String averageAsSum;
    @c_2("CountOfTotalMark")
    private String countOfTotalMark;
    @c_2("Marks")
    private List<BEMark> marks;
    @c_2("MonthlyAverage")
    private String monthlyAverage;
    /**
     * Bound under "Rank" but exposed as specialtyRank.
     */
    @c_2("Rank")
    private String specialtyRank;
    @c_2("Rate")
    private String rate;
    /**
     * Capitalised field name. It is reached only through getWithoutreligion and
     * setWithoutreligion.
     */
    @c_2("AverageAsSumWithOutReligion")
    private String AverageAsSumWithOutReligion;

    public String getAverageAsSum() {
        return averageAsSum;
    }

    public String getCountOfTotalMark() {
        return countOfTotalMark;
    }

    /**
     * Returns the stored list itself, which is null when absent.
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
