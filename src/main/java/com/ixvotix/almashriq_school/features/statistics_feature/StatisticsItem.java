/*
 * Holds seven values for one statistics entry: an int sum of maximum grades, a double sum of
 * grades, a double monthly average, and four strings for stars, rank, overall stars and overall
 * average. All are set once in the constructor and only read back through getters, as there are no
 * setters.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

public class StatisticsItem {


    private int SumMaxGrades;
    private double SumGrades;
    private double MounthlyAverage;
    private String Stars;
    private String Rank;
    private String OverallStars;
    private String OverallAverage;

    /**
     * The parameters must be given in the same order as the getters' fields.
     */
    public StatisticsItem(int sumMaxGrades, double sumGrades, double mounthlyAverage, String stars, String rank, String overallStars, String overallAverage) {
        SumMaxGrades = sumMaxGrades;
        SumGrades = sumGrades;
        MounthlyAverage = mounthlyAverage;
        Stars = stars;
        Rank = rank;
        OverallStars = overallStars;
        OverallAverage = overallAverage;
    }

    public double getMounthlyAverage() {
        return MounthlyAverage;
    }

    public String getOverallAverage() {
        return OverallAverage;
    }

    public String getOverallStars() {
        return OverallStars;
    }

    public String getRank() {
        return Rank;
    }

    public String getStars() {
        return Stars;
    }

    public double getSumGrades() {
        return SumGrades;
    }

    public int getSumMaxGrades() {
        return SumMaxGrades;
    }
}
