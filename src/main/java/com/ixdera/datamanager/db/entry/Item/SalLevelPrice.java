/*
 * Carries a sale price for one item at one level, together with a score value and type, a minimum
 * quantity, an enabled flag, a modify time string, an advice sale price and an organization id.
 * Values move in and out only through plain setters and getters that neither validate nor convert.
 * toString renders the state as one line of text for logs.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalLevelPrice implements Serializable {
	/**
	 * Fixed serialization version; instances serialized under a different value are rejected on
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;

    private String itemId;

    /** 商品积分值 */
    private Integer score;

    private String enterpriseCode;

    private String levelId;

    /**
     * Flag kept as a String, and no conversion to boolean is done here, so callers compare the
     * text themselves.
     */
    private String isEnabled;

    private BigDecimal salPrice;

    /**
     * Boxed so it can be null; unboxing a null into a long throws NullPointerException.
     */
    private Long minimumQty;

    private String scoreType;

    /**
     * Timestamp kept as raw text, and no format is checked or parsed.
     */
    private String modifyDateTime;

    /** 推荐零售价 */
    private BigDecimal adviceSalPrice;

    /** 组织uuid */
    private String nodeOrgId;

    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public BigDecimal getSalPrice() {
        return salPrice;
    }

    public void setSalPrice(BigDecimal salPrice) {
        this.salPrice = salPrice;
    }

    public Long getMinimumQty() {
        return minimumQty;
    }

    public void setMinimumQty(Long minimumQty) {
        this.minimumQty = minimumQty;
    }

    public String getScoreType() {
        return scoreType;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public String getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(String modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public BigDecimal getAdviceSalPrice() {
        return adviceSalPrice;
    }

    public void setAdviceSalPrice(BigDecimal adviceSalPrice) {
        this.adviceSalPrice = adviceSalPrice;
    }

    @Override
    public String toString() {
        // Produces text such as "SalLevelPrice [Hash = 12345, itemId=A1, score=null, ...]".
        // StringBuilder.append writes null fields as the word null. This class declares no
        // hashCode, so two objects with equal fields usually print different hashes.
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        sb.append("Hash = ").append(hashCode());
        sb.append(", itemId=").append(itemId);
        sb.append(", score=").append(score);
        sb.append(", enterpriseCode=").append(enterpriseCode);
        sb.append(", levelId=").append(levelId);
        sb.append(", isEnabled=").append(isEnabled);
        sb.append(", salPrice=").append(salPrice);
        sb.append(", minimumQty=").append(minimumQty);
        sb.append(", scoreType=").append(scoreType);
        sb.append(", modifyDateTime=").append(modifyDateTime);
        sb.append(", adviceSalPrice=").append(adviceSalPrice);
        sb.append("]");
        return sb.toString();
    }
}
