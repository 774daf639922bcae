/*
 * Holds five whole-number figures for one month: a total average, a full-marks count and its
 * total, and a class order and class count. The constructor sets all of them at once. The getters
 * return them unchanged, with no checks between them, so a class order larger than the class count
 * is accepted.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

public class MonthData {

    /**
     * Stored as an int, so any fractional average must already be rounded or cut off by whoever
     * builds this object.
     */
    private int totalAverage;
    private int fullMarksCount;
    private int totalFullMarksCount;
    private int classOrder;
    private int classCount;

    /**
     * All five parameters are ints, so passing them in the wrong order still compiles; the order
     * is average, full marks, total full marks, order, count.
     */
    public MonthData(int totalAverage, int fullMarksCount,
                     int totalFullMarksCount, int classOrder, int classCount) {
        this.totalAverage = totalAverage;
        this.fullMarksCount = fullMarksCount;
        this.totalFullMarksCount = totalFullMarksCount;
        this.classOrder = classOrder;
        this.classCount = classCount;
    }

    public int getClassCount() {
        return classCount;
    }

    public int getClassOrder() {
        return classOrder;
    }

    public int getFullMarksCount() {
        return fullMarksCount;
    }

    public int getTotalAverage() {
        return totalAverage;
    }

    public int getTotalFullMarksCount() {
        return totalFullMarksCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setClassOrder(int classOrder) {
        this.classOrder = classOrder;
    }

    public void setFullMarksCount(int fullMarksCount) {
        this.fullMarksCount = fullMarksCount;
    }

    public void setTotalAverage(int totalAverage) {
        this.totalAverage = totalAverage;
    }

    public void setTotalFullMarksCount(int totalFullMarksCount) {
        this.totalFullMarksCount = totalFullMarksCount;
    }
}
