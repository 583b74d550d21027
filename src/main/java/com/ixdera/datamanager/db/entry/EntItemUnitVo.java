/*
 * Describes one unit of measure for an item, together with its conversion ratio. Identity rests on
 * the unit code alone: equals and hashCode ignore description, ratio and enabled flag. Two objects
 * with the same code therefore match in lists and hash sets.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * 商品单位。ratio 为相对主单位的换算率，只在客户端使用
 */
public class EntItemUnitVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String enterpriseCode;
    private String unitCode;   //单位编号
    private String unitDesc;   //单位名称
    private String isEnabled;
    private String ratio;   //换算率，主单位为"1"

    public EntItemUnitVo() {
    }

    public EntItemUnitVo(String unitCode, String ratio) {
        this.unitCode = unitCode;
        this.ratio = ratio;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitDesc(String unitDesc) {
        this.unitDesc = unitDesc;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getRatio() {
        return ratio;
    }

    /** Units are the same unit when their codes are (the edit screen locks the old ones by it). */
    @Override
    public boolean equals(Object o) {
        // When unitCode is null, equals returns false for every argument, the object itself
        // included. Two units both coded "PCS" are equal whatever their ratios.
        return o instanceof EntItemUnitVo && unitCode != null && unitCode.equals(((EntItemUnitVo) o).unitCode);
    }

    @Override
    public int hashCode() {
        // Hashes unitCode only, and null hashes to 0. Units that equals treats as the same
        // therefore land in the same bucket.
        return unitCode == null ? 0 : unitCode.hashCode();
    }
}
