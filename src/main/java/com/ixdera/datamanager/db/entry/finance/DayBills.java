/*
 * Holds one day's bill summary row, with two amounts, type references and a text balance, and
 * sorts rows through compareTo. Rows are ordered by their dayDate read as a number, and rows on
 * the same date by dataType in descending order. Both dayDate and dataType must be set on each row
 * before sorting.
 */
package com.ixdera.datamanager.db.entry.finance;

import android.support.annotation.NonNull;

/**
 * Implements raw Comparable, so compareTo takes Object and casts it; sorting a list that holds any
 * other type throws ClassCastException.
 */
public class DayBills implements Comparable {

    private double damt;
    private String dayDate;
    private String enterpriseCode;
    private double ramt;
    private String rdType;
    private String rdsTypeDesc;
    private String rdsTypeId;
    //余额
    private String balance;
    private String dataType;

    public double getDamt() {
        return damt;
    }

    public void setDamt(double damt) {
        this.damt = damt;
    }

    public String getDayDate() {
        return dayDate;
    }

    public void setDayDate(String dayDate) {
        this.dayDate = dayDate;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public double getRamt() {
        return ramt;
    }

    public void setRamt(double ramt) {
        this.ramt = ramt;
    }

    public String getRdType() {
        return rdType;
    }

    public void setRdType(String rdType) {
        this.rdType = rdType;
    }

    public String getRdsTypeDesc() {
        return rdsTypeDesc;
    }

    public void setRdsTypeDesc(String rdsTypeDesc) {
        this.rdsTypeDesc = rdsTypeDesc;
    }

    public String getRdsTypeId() {
        return rdsTypeId;
    }

    public void setRdsTypeId(String rdsTypeId) {
        this.rdsTypeId = rdsTypeId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }


    /**
     * Returns 1 when this date number is larger and -1 when it is smaller. On equal dates, a
     * dataType that sorts before the other gives 1, an equal one gives 0, and a later one keeps
     * -1, so same-date rows come out with the larger dataType first.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        // Starts at -1, the value returned on equal dates when this dataType sorts after the
        // other.
        int compare = -1;
        DayBills bills = (DayBills) o;
        if (this != null && bills != null) {
            // Removes every '-', whitespace character and ':' and parses the rest as a long, so
            // "1-2 3:4" becomes 1234. Any other character or a null dayDate throws, and both
            // strings must share one layout for the numbers to order correctly.
            long billDate1 = Long.valueOf(getDayDate().replaceAll("[-\\s:]", ""));
            long billDate2 = Long.valueOf(bills.getDayDate().replaceAll("[-\\s:]", ""));

            if (billDate1 == billDate2) {
                if (getDataType().compareTo(bills.getDataType()) < 0) {
                    compare = 1;
                } else if (getDataType().compareTo(bills.getDataType()) <= 0) {
                    compare = 0;
                }
            } else if (billDate1 > billDate2) {
                compare = 1;
            }else {
                compare = -1;
            }
        }
        return compare;

    }
}
