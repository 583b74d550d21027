/*
 * Holds one membership level's settings as a serializable bean: identity and naming text, a
 * discount, point-earning and redemption settings, upgrade thresholds, switches, audit fields,
 * order-limit settings, an image path, a UUID and a markup rate. Every member is a private field
 * with a plain getter and setter. Nothing here enforces the ranges the remarks describe, so a
 * discount outside 0 to 100 is stored as given. The switches such as isEnabled, isDefault and
 * isAutoUpgrade are Strings, not booleans, so this class does not fix their accepted values.
 */
package com.ixdera.datamanager.db.entry.sale;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalLevelVo implements Serializable {

	/**
	 * Fixed at 1L, so Java serialization accepts older or newer streams of this class by this
	 * value alone and fills any fields missing from a stream with their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String enterpriseCode; //企业编号
	private String levelCode; //会员等级编号
	/**
	 * This is a BigDecimal with no scale or range check, so setDiscount keeps the exact value
	 * passed; for example, 85.5 stays 85.5 and is not rounded.
	 */
	private BigDecimal discount; //折扣（0-100的小数）
	private String remark; //备注
	private String levelDesc; //等级名称
	/**
	 * This is a String flag rather than a boolean, so null, empty and any other text all pass
	 * through unchanged.
	 */
	private String scoreType; //是否以积分系数还原积分
	private BigDecimal scoreStartAmt; //积分起始金额
	private String isScoreToAmt; //是否以积分抵用金额
	private BigDecimal amtToScore; //金额累加积分
	private BigDecimal upgradeBalanceAmt; //升级预存金额
	private BigDecimal upgradeConsumeAmt; //升级累计消费
	private BigDecimal upgradeTotalAmt; //升级
	private BigDecimal upgradeBalanceScore; //升级积分，可以为负数
	private BigDecimal upgradeTotalScore; //升级累计
	/**
	 * Unlike the BigDecimal upgrade figures beside it, this is a boxed Long, so it defaults to
	 * null, and unboxing an unset value throws NullPointerException.
	 */
	private Long upgradeJunior; //升级值是否同级，升级判断汇总累加金额+积分的值
	private BigDecimal upgradeDisScore; //匹配积分抵扣，1积分可抵金额，也可以是负数
	private String isAutoUpgrade; //是否自动升级
	private String isPassword; //是否允许储值卡密码支付
	private String isEnabled; //是否启用
	/**
	 * The entry and modify times are Strings, so no parsing, time zone or ordering is applied
	 * here; the setters record whatever text they are given.
	 */
	private String entryDateTime; //录入日期时间
	private String entryUserId; //录入用户ID
	private String entryUserDesc; //录入用户
	private String modifyDateTime; //修改日期时间
	private String modifyUserId; //修改用户ID
	private String modifyUserDesc; //修改用户
	private String syncStatus;
	private String isDefault; //是否为初始等级
	private String levelInfo; //等级说明
	private String levelScoreInfo; //等级积分规则
	private String orderLimitType; //非主销商品限制类型
	/**
	 * This is paired with orderLimitType, but the bean does not tie the two: setting one leaves
	 * the other unchanged, even when it is null.
	 */
	private BigDecimal orderMinimum; //非主销商品限制额度
	private String levelImgUrl;  //会员等级升级图片地址
	/**
	 * levelCode and levelId are separate fields, and nothing here keeps them consistent with each
	 * other.
	 */
	private String levelId;	//会员等级uuid
    /**
     * The rate keeps whatever scale the setter receives, and BigDecimal.equals counts scale, so
     * 0.2 and 0.20 are unequal; compare rates with compareTo.
     */
    private BigDecimal    adviceIncreaseRate; //建议加价率

	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	public String getLevelCode() {
		return levelCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	/**
	 * This returns the stored reference, but BigDecimal is immutable, so callers cannot change the
	 * level's discount through it.
	 */
	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getLevelDesc() {
		return levelDesc;
	}

	public void setLevelDesc(String levelDesc) {
		this.levelDesc = levelDesc;
	}

	public String getScoreType() {
		return scoreType;
	}

	public void setScoreType(String scoreType) {
		this.scoreType = scoreType;
	}

	public BigDecimal getScoreStartAmt() {
		return scoreStartAmt;
	}

	public void setScoreStartAmt(BigDecimal scoreStartAmt) {
		this.scoreStartAmt = scoreStartAmt;
	}

	public String getIsScoreToAmt() {
		return isScoreToAmt;
	}

	public void setIsScoreToAmt(String isScoreToAmt) {
		this.isScoreToAmt = isScoreToAmt;
	}

	public BigDecimal getAmtToScore() {
		return amtToScore;
	}

	public void setAmtToScore(BigDecimal amtToScore) {
		this.amtToScore = amtToScore;
	}

	public BigDecimal getUpgradeBalanceAmt() {
		return upgradeBalanceAmt;
	}

	public void setUpgradeBalanceAmt(BigDecimal upgradeBalanceAmt) {
		this.upgradeBalanceAmt = upgradeBalanceAmt;
	}

	public BigDecimal getUpgradeConsumeAmt() {
		return upgradeConsumeAmt;
	}

	public void setUpgradeConsumeAmt(BigDecimal upgradeConsumeAmt) {
		this.upgradeConsumeAmt = upgradeConsumeAmt;
	}

	public BigDecimal getUpgradeTotalAmt() {
		return upgradeTotalAmt;
	}

	public void setUpgradeTotalAmt(BigDecimal upgradeTotalAmt) {
		this.upgradeTotalAmt = upgradeTotalAmt;
	}

	public BigDecimal getUpgradeBalanceScore() {
		return upgradeBalanceScore;
	}

	public void setUpgradeBalanceScore(BigDecimal upgradeBalanceScore) {
		this.upgradeBalanceScore = upgradeBalanceScore;
	}

	public BigDecimal getUpgradeTotalScore() {
		return upgradeTotalScore;
	}

	public void setUpgradeTotalScore(BigDecimal upgradeTotalScore) {
		this.upgradeTotalScore = upgradeTotalScore;
	}

	public Long getUpgradeJunior() {
		return upgradeJunior;
	}

	public void setUpgradeJunior(Long upgradeJunior) {
		this.upgradeJunior = upgradeJunior;
	}

	public BigDecimal getUpgradeDisScore() {
		return upgradeDisScore;
	}

	public void setUpgradeDisScore(BigDecimal upgradeDisScore) {
		this.upgradeDisScore = upgradeDisScore;
	}

	public String getIsAutoUpgrade() {
		return isAutoUpgrade;
	}

	public void setIsAutoUpgrade(String isAutoUpgrade) {
		this.isAutoUpgrade = isAutoUpgrade;
	}

	public String getIsPassword() {
		return isPassword;
	}

	public void setIsPassword(String isPassword) {
		this.isPassword = isPassword;
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getEntryDateTime() {
		return entryDateTime;
	}

	public void setEntryDateTime(String entryDateTime) {
		this.entryDateTime = entryDateTime;
	}

	public String getEntryUserId() {
		return entryUserId;
	}

	public void setEntryUserId(String entryUserId) {
		this.entryUserId = entryUserId;
	}

	public String getEntryUserDesc() {
		return entryUserDesc;
	}

	public void setEntryUserDesc(String entryUserDesc) {
		this.entryUserDesc = entryUserDesc;
	}

	public String getModifyDateTime() {
		return modifyDateTime;
	}

	public void setModifyDateTime(String modifyDateTime) {
		this.modifyDateTime = modifyDateTime;
	}

	public String getModifyUserId() {
		return modifyUserId;
	}

	public void setModifyUserId(String modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public String getModifyUserDesc() {
		return modifyUserDesc;
	}

	public void setModifyUserDesc(String modifyUserDesc) {
		this.modifyUserDesc = modifyUserDesc;
	}

	public String getSyncStatus() {
		return syncStatus;
	}

	public void setSyncStatus(String syncStatus) {
		this.syncStatus = syncStatus;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getLevelInfo() {
		return levelInfo;
	}

	public void setLevelInfo(String levelInfo) {
		this.levelInfo = levelInfo;
	}

	public String getLevelScoreInfo() {
		return levelScoreInfo;
	}

	public void setLevelScoreInfo(String levelScoreInfo) {
		this.levelScoreInfo = levelScoreInfo;
	}

	public String getOrderLimitType() {
		return orderLimitType;
	}

	public void setOrderLimitType(String orderLimitType) {
		this.orderLimitType = orderLimitType;
	}

	public BigDecimal getOrderMinimum() {
		return orderMinimum;
	}

	public void setOrderMinimum(BigDecimal orderMinimum) {
		this.orderMinimum = orderMinimum;
	}

	public String getLevelImgUrl() {
		return levelImgUrl;
	}

	public void setLevelImgUrl(String levelImgUrl) {
		this.levelImgUrl = levelImgUrl;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public BigDecimal getAdviceIncreaseRate() {
		return adviceIncreaseRate;
	}

	public void setAdviceIncreaseRate(BigDecimal adviceIncreaseRate) {
		this.adviceIncreaseRate = adviceIncreaseRate;
	}
	
	
}
