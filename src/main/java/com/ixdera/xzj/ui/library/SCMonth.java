/*
 * Holds a year and month that are set only in the constructor. It does not override equals, so two
 * instances for the same month are not equal.
 */
package com.ixdera.xzj.ui.library;

import java.io.Serializable;

/**
 * One month of a calendar: year and month (1-12).
 */
public class SCMonth implements Serializable {

    private int year;
    private int month;

    public SCMonth(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d", year, month);
    }
}
