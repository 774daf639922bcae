/*
 * Holds one month entry: an id, a month label, a year, a ticks value and a separate date value. It
 * has only plain getters and setters.
 */
package com.ixvotix.almashriq_school.features.statistics_feature;

public class Month {

    private String month;

    private int id;

    private int year;

    private long ticks;

    /**
     * Not set by the constructor, so it stays 0 until setDate is called.
     */
    private long date;

    /**
     * All four arguments are stored as given, with no checks.
     */
    public Month(int id, String month, int year, long ticks) {
        this.id = id;
        this.month = month;
        this.year = year;
        this.ticks = ticks;
    }

    public long getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public long getTicks() {
        return ticks;
    }

    public int getYear() {
        return year;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTicks(long ticks) {
        this.ticks = ticks;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
