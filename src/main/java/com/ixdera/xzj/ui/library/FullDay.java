/*
 * An immutable date value whose equals and hashCode compare year, month and day, so it can serve
 * as a key in hash-based collections.
 */
package com.ixdera.xzj.ui.library;

import java.io.Serializable;

/**
 * One calendar day: year, month (1-12) and day of month. Two FullDays with the same date are
 * equal.
 */
public class FullDay implements Serializable {

    private int year;
    private int month;
    private int day;

    public FullDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FullDay)) {
            return false;
        }
        FullDay other = (FullDay) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        // Packs the date like yyyymmdd, for example 2019, 3, 7 gives 20190307, so equal dates give
        // equal codes.
        return (year * 100 + month) * 100 + day;
    }

    /** "yyyy-MM-dd", e.g. 2019-03-07. */
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month, day);
    }
}
