/*
 * Mutable holder for three integer year figures, an average, a full-marks count and a full-marks
 * total, which the constructor sets together and which can be read or replaced one at a time.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

public class YearData {
    private int average;
    private int fullMarks;
    private int fullMarksTotal;
    /**
     * No range checks; values are stored exactly as given.
     */
    public YearData(int average,int fullMarks,int fullMarksTotal){
        this.average=average;
        this.fullMarks=fullMarks;
        this.fullMarksTotal=fullMarksTotal;
    }

    public int getAverage() {
        return average;
    }

    public int getFullMarks() {
        return fullMarks;
    }

    public int getFullMarksTotal() {
        return fullMarksTotal;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public void setFullMarks(int fullMarks) {
        this.fullMarks = fullMarks;
    }

    public void setFullMarksTotal(int fullMarksTotal) {
        this.fullMarksTotal = fullMarksTotal;
    }
}
