package app.home;

import json.JsonName;

/**
 * No setters; values arrive only in the fields tagged with the TotalRate and StudentRate keys.
 */
public class RateConfig {

    @JsonName("TotalRate")
    private int totalRate;

    @JsonName("StudentRate")
    private int studentRate;

    public int getStudentRate() {
        return studentRate;
    }

    public int getTotalRate() {
        return totalRate;
    }
}
