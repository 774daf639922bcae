package com.ixvotix.almashriq_school.features.marks_feature;

import com.google.gson.annotations.SerializedName;

/**
 * One mark of a test. Gson fills these from the JSON keys shown.
 */
public class BEMark {
    @SerializedName("Test")
    private BETest beTest;

    @SerializedName("Mark")
    private double mark;

    /**
     * The student's place among the class in this test, as the server words it.
     */
    @SerializedName("Rate")
    private String rate;

    @SerializedName("IsAbsent")
    private boolean absent;

    public BETest getBeTest() {
        return beTest;
    }

    public double getMark() {
        return mark;
    }

    public String getRate() {
        return rate;
    }

    public boolean isAbsent() {
        return absent;
    }
}
