/*
 * Describes one warehouse: its owning enterprise, accounting and managing organisations, physical
 * details, costing and pricing settings, stock-count options, stock-limit rules, control switches,
 * and audit and sync fields. It is a plain Serializable bean with two constructors, one empty and
 * one taking id, code and description, plus a getter and setter per field, none of which validates
 * or converts. Rule fields hold short codes as text, and the flags use different encodings (Y/N
 * for negative-stock issue, 0/1 for item and bin control), so callers must compare against the
 * codes each field documents.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class layout. Adding, removing or
 * renaming a field makes previously serialized instances fail to deserialize.
 */
public class InvWareVo implements Serializable{
	
	private String enterpriseCode;	//企业编码
	private String wareId;			//仓库ID
	private String wareCode;		//仓库代码
	private String wareDesc;		//仓库描述
	private String wareOperUnit;	//操作单位
	private String orgId;			//所属会计主体ID
	private String orgCode;			//所属会计主体编码
	private String orgDesc;			//所属会计主体描述
	private String mngOrgId;		//管辖组织ID
	private String mngOrgCode;		//管辖组织代码
	private String mngOrgDesc;		//管辖组织描述
	/**
	 * The only primitive field: it defaults to 0.0, so an unset area cannot be told apart from a
	 * real zero.
	 */
	private double wareArea;		//面积
	private String address;			//地址
	private String telephone;		//联系方式
	private String costType;		//成本核算方式
	private String manageType;		//仓库管理属性
	private String wareType;		//仓库类型
	private String measureType;		//计价方式
	/**
	 * Period type and current period number are plain text; nothing here checks that the period
	 * number belongs to the period type.
	 */
	private String periodTypeCode;  //会计期间类型
	private String currentPeriodNo; //当前会计期间
	private String isUpPeriodOpen; 	//上期是否结帐
	private String isAdjustPrice;  	//是否仓库价格调整
	private String checkFlag;  		//盘点类型：1-库存盘点；2-成本盘点；
	private String isCheckShowOnhand;//盘点时是否显示库存数
	private String isCheckAdjustAmt; //盘点时是否可调整发出金额
	private String itemOutType; 	//商品规则内发料的方式(IO-即时出库, IP-拣货出库, IN-无需出库)
	private String negainvOutType;	//负库存出库控制(NN-负库存不允许出, SN-零按“零”出, NG-负库存按“零”出)
	private String maxQtyType;		//最高库存规则(OM-库存不超上限, IM-低于下限时可超上限, OD-库存不足时订货不控制)
	private String minQtyType;		//最低库存规则(NU-库存不低于下限, OU-库存超过下限时可低于下限, ND-库存超下限时销售不控制)
	private String saftQtyType;		//安全库存规则(AW-库存不低于安全库存时，可以低于安全库存, AS-库存不低于安全库存时，必须补充安全库存，AN-库存不低于安全库存的销售不控制)
	/**
	 * Kept separately from negainvOutType; nothing here keeps the two consistent, e.g. "N" here
	 * alongside SN there.
	 */
	private String isNegainvOut; 	// 是否允许负库存出库N-不允许，Y-允许
	private String isWareItem;		//部分商品进出库是否进行仓库控制：0-不进行仓库控制，1-进行仓库控制
	private String isBinItem;		//仓库中部分商品是否库位控制：0-不进行库位控制，1-进行库位控制
	/**
	 * Audit fields: timestamps are held as strings with no format enforced, and user ids and
	 * descriptions are set separately, so the two can disagree.
	 */
	private String entryDateTime;
	private String entryUserId;
	private String entryUserDesc;
	private String modifyDateTime;
	private String modifyUserId;
	private String modifyUserDesc;
	/**
	 * Enabled and deleted are two independent flags; no code here keeps them consistent or defines
	 * their values.
	 */
	private String isEnabled;
	private String isDeleted;
	/**
	 * The default-out, default-in and batch flags have no documented encoding; their setters store
	 * any string.
	 */
	private String isDefaulTout;
	private String isDefaultIn;
	private String isBatch;
	private String simpleCode;
	/**
	 * Sync status and data level are stored and returned as given; no values for them are defined
	 * in this class.
	 */
	private String syncStatus;
	private String dataLevel;

	/**
	 * Leaves every field null and wareArea at 0.0.
	 */
	public InvWareVo() {
		super();
	}
	/**
	 * Sets only id, code and description. Every other field stays null and wareArea stays 0.0, so
	 * any code reading organisation or rule fields from such an instance gets null.
	 */
	public InvWareVo(String wareId, String wareCode, String wareDesc) {
		super();
		this.wareId = wareId;
		this.wareCode = wareCode;
		this.wareDesc = wareDesc;
	}

	public String getEnterpriseCode() {
		return enterpriseCode;
	}

	public void setEnterpriseCode(String enterpriseCode) {
		this.enterpriseCode = enterpriseCode;
	}

	public String getWareId() {
		return wareId;
	}

	public void setWareId(String wareId) {
		this.wareId = wareId;
	}

	public String getWareDesc() {
		return wareDesc;
	}

	public void setWareDesc(String wareDesc) {
		this.wareDesc = wareDesc;
	}

	/**
	 * Returns the raw flag text, not a boolean. Callers compare it against the N/Y codes in the
	 * field comment, and null means the flag was never set.
	 */
	public String getIsNegainvOut() {
		return this.isNegainvOut;
	}

	public void setIsNegainvOut(String isNegainvOut) {
		this.isNegainvOut = isNegainvOut;
	}

	public String getIsEnabled() {
		return this.isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getWareCode() {
		return wareCode;
	}

	public void setWareCode(String wareCode) {
		this.wareCode = wareCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgDesc() {
		return orgDesc;
	}

	public void setOrgDesc(String orgDesc) {
		this.orgDesc = orgDesc;
	}

	public String getMngOrgId() {
		return mngOrgId;
	}

	public void setMngOrgId(String mngOrgId) {
		this.mngOrgId = mngOrgId;
	}

	public String getMngOrgCode() {
		return mngOrgCode;
	}

	public void setMngOrgCode(String mngOrgCode) {
		this.mngOrgCode = mngOrgCode;
	}

	public String getMngOrgDesc() {
		return mngOrgDesc;
	}

	public void setMngOrgDesc(String mngOrgDesc) {
		this.mngOrgDesc = mngOrgDesc;
	}

	/**
	 * Returns 0.0, not null, when no area was set.
	 */
	public double getWareArea() {
		return wareArea;
	}

	public void setWareArea(double wareArea) {
		this.wareArea = wareArea;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getCostType() {
		return costType;
	}

	public void setCostType(String costType) {
		this.costType = costType;
	}

	public String getManageType() {
		return manageType;
	}

	public void setManageType(String manageType) {
		this.manageType = manageType;
	}

	public String getWareType() {
		return wareType;
	}

	public void setWareType(String wareType) {
		this.wareType = wareType;
	}

	public String getMeasureType() {
		return measureType;
	}

	public void setMeasureType(String measureType) {
		this.measureType = measureType;
	}

	public String getWareOperUnit() {
		return wareOperUnit;
	}

	public void setWareOperUnit(String wareOperUnit) {
		this.wareOperUnit = wareOperUnit;
	}

	public String getCurrentPeriodNo() {
		return currentPeriodNo;
	}

	public void setCurrentPeriodNo(String currentPeriodNo) {
		this.currentPeriodNo = currentPeriodNo;
	}

	public String getIsUpPeriodOpen() {
		return isUpPeriodOpen;
	}

	public void setIsUpPeriodOpen(String isUpPeriodOpen) {
		this.isUpPeriodOpen = isUpPeriodOpen;
	}

	public String getIsAdjustPrice() {
		return isAdjustPrice;
	}

	public void setIsAdjustPrice(String isAdjustPrice) {
		this.isAdjustPrice = isAdjustPrice;
	}

	/**
	 * Returns the stock-count type as text, 1 or 2 per the field comment; the setter does not
	 * reject any other value.
	 */
	public String getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(String checkFlag) {
		this.checkFlag = checkFlag;
	}

	public String getIsCheckShowOnhand() {
		return isCheckShowOnhand;
	}

	public void setIsCheckShowOnhand(String isCheckShowOnhand) {
		this.isCheckShowOnhand = isCheckShowOnhand;
	}

	public String getIsCheckAdjustAmt() {
		return isCheckAdjustAmt;
	}

	public void setIsCheckAdjustAmt(String isCheckAdjustAmt) {
		this.isCheckAdjustAmt = isCheckAdjustAmt;
	}

	public String getItemOutType() {
		return itemOutType;
	}

	public void setItemOutType(String itemOutType) {
		this.itemOutType = itemOutType;
	}

	public String getNegainvOutType() {
		return negainvOutType;
	}

	/**
	 * Stores the code as given; isNegainvOut is not updated with it.
	 */
	public void setNegainvOutType(String negainvOutType) {
		this.negainvOutType = negainvOutType;
	}

	public String getMaxQtyType() {
		return maxQtyType;
	}

	public void setMaxQtyType(String maxQtyType) {
		this.maxQtyType = maxQtyType;
	}

	public String getMinQtyType() {
		return minQtyType;
	}

	public void setMinQtyType(String minQtyType) {
		this.minQtyType = minQtyType;
	}

	public String getSaftQtyType() {
		return saftQtyType;
	}

	public void setSaftQtyType(String saftQtyType) {
		this.saftQtyType = saftQtyType;
	}

	/**
	 * The 0/1 encoding here differs from the N/Y encoding of isNegainvOut, so one shared flag
	 * check would misread one of them.
	 */
	public String getIsWareItem() {
		return isWareItem;
	}

	public void setIsWareItem(String isWareItem) {
		this.isWareItem = isWareItem;
	}

	public String getIsBinItem() {
		return isBinItem;
	}

	public void setIsBinItem(String isBinItem) {
		this.isBinItem = isBinItem;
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

	/**
	 * The deletion flag is only stored; setting it does not change isEnabled.
	 */
	public String getIsDeleted() {
		return this.isDeleted;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}


	public String getPeriodTypeCode() {
		return this.periodTypeCode;
	}

	public void setPeriodTypeCode(String periodTypeCode) {
		this.periodTypeCode = periodTypeCode;
	}
	public String getIsBatch() {
		return this.isBatch;
	}

	public void setIsBatch(String isBatch) {
		this.isBatch = isBatch;
	}
	/**
	 * The accessor names follow the field name isDefaulTout exactly, so any mapping by property
	 * name must use this spelling.
	 */
	public String getIsDefaulTout() {
		return this.isDefaulTout;
	}

	public void setIsDefaulTout(String isDefaulTout) {
		this.isDefaulTout = isDefaulTout;
	}

	public String getIsDefaultIn() {
		return this.isDefaultIn;
	}

	public void setIsDefaultIn(String isDefaultIn) {
		this.isDefaultIn = isDefaultIn;
	}

	public String getSimpleCode() {
		return this.simpleCode;
	}

	public void setSimpleCode(String simpleCode) {
		this.simpleCode = simpleCode;
	}

	/**
	 * Sync status is returned as stored; no transition between values is enforced.
	 */
	public String getSyncStatus() {
		return this.syncStatus;
	}

	public void setSyncStatus(String syncStatus) {
		this.syncStatus = syncStatus;
	}

	public String getDataLevel() {
		return this.dataLevel;
	}

	/**
	 * Like every setter here, it accepts null and overwrites the previous value without comparing.
	 */
	public void setDataLevel(String dataLevel) {
		this.dataLevel = dataLevel;
	}
}
