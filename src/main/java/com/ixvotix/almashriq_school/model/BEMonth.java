/*
 * Pairs a display label with a numeric month value. The class does not link the two, so whoever
 * builds an instance keeps them consistent.
 */
package com.ixvotix.almashriq_school.model;

public class BEMonth {
    private String display_value;
    private long value;

    public BEMonth(String display_value, long value) {
        this.display_value = display_value;
        this.value = value;
    }

    public String getDisplay_value() {
        return display_value;
    }

    public long getValue() {
        return value;
    }

    public void setDisplay_value(String display_value) {
        this.display_value = display_value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
