/*
 * Display model for one subject row in AdapterRecyclerMarks. It holds the name, latest mark,
 * average shown as a percentage, maximum mark and rank text, plus the subject id passed on to the
 * detail screen.
 */
package com.ixvotix.almashriq_school.features.marks_feature;

public class MarkView {
    private int id;
    private String name;
    private double latestMark;
    private double average;
    private int maxMark;
    private String rank;

    /**
     * Leaves id and maxMark at 0 and widens the int mark and average to double.
     */
    public MarkView(String name, int latestMark, int average, String rank) {
        this.name = name;
        this.latestMark = latestMark;
        this.average = average;
        this.rank = rank;
    }

    /**
     * Used by displayMarks, which passes average already converted to a percentage of maxMark.
     */
    public MarkView(int id, String name, double latestMark, int maxMark, double average, String rank) {
        this.id = id;
        this.name = name;
        this.latestMark = latestMark;
        this.maxMark = maxMark;
        this.average = average;
        this.rank = rank;
    }

    public double getAverage() {
        return average;
    }

    public int getId() {
        return id;
    }

    public double getLatestMark() {
        return latestMark;
    }

    public int getMaxMark() {
        return maxMark;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatestMark(double latestMark) {
        this.latestMark = latestMark;
    }

    public void setMaxMark(int maxMark) {
        this.maxMark = maxMark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
