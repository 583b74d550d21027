/*
 * Holds one level price row as a serializable bean: an item, a level, and the organization and
 * enterprise it belongs to, with its purchase, sale and advice sale prices. Each field is set and
 * read only through its paired setter and getter. There are no checks, defaults or derived values,
 * so any field may be null.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会员等级价格
 */

public class LevelPriceVo implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 推荐零售价 */
    private BigDecimal adviceSalPrice;
    /** 企业编码 */
    private String enterpriseCode;
    /** 机构组织uuid */
    private String orgId;
    /** 等级 */
    private String levelId;
    /** 商品Id */
    private String itemId;
    /** 采购价 */
    private BigDecimal purPrice;
    /** 销售价 */
    private BigDecimal salPrice;

    /**
     * Prices come back exactly as stored, with no rounding to two places.
     */
    public BigDecimal getAdviceSalPrice() {
        return adviceSalPrice;
    }

    public void setAdviceSalPrice(BigDecimal adviceSalPrice) {
        this.adviceSalPrice = adviceSalPrice;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getPurPrice() {
        return purPrice;
    }

    public void setPurPrice(BigDecimal purPrice) {
        this.purPrice = purPrice;
    }

    public BigDecimal getSalPrice() {
        return salPrice;
    }

    public void setSalPrice(BigDecimal salPrice) {
        this.salPrice = salPrice;
    }
}
