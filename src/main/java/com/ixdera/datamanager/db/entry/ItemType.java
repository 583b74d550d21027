/*
 * Holds one node of a tree of item types as a serializable bean. Every field but one is a String,
 * set and read through plain accessors. The tree shape comes from the children list, which holds
 * further ItemType objects. Nothing in the class links fields to each other, so the parent codes,
 * the children list and the isHasChildren flag match only if callers keep them matching. Callers
 * fill an instance through the no-argument constructor and setters, or through the two-argument
 * constructor, then read it back through getters or toString.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field changes it, and bytes written before the change no longer
 * read back. Because equals and hashCode are not overridden, two instances with the same codes are
 * still different keys in sets and maps.
 */
public class ItemType implements Serializable {

    private String categoryCode;
    private String itemTypeCode;
    private String enterpriseCode;
    private String itemTypeDesc;
    private String categoryDesc;
    private String parentItemTypeCode;
    private String parentItemTypeDesc;
    /**
     * Flag-like fields such as this one are Strings, so any text, including null, is stored as
     * given, and callers compare the text themselves.
     */
    private String isEnabled;
    private String isMain;
    private String uuid;
    private String modifydatetime;
    private String entrydatetime;
    private String simpleCode;
    private String parentuuid;
    private String syncStatus;
    private String isShowonShop;

    private String classId;
    private String classCode;

    private String itemTypclass;
    private String isGiftCard;
    private String imgurl;
    private String state;

    /**
     * Public and false by default; it can be written directly as well as through setHasChildren.
     * No code here updates it when children is set, so it can disagree with the list.
     */
    public boolean isHasChildren;

    private String remark;
    /**
     * Written along with the node by Java serialization, so serializing an ItemType succeeds only
     * if the assigned list and every child in it are serializable; each child's own children are
     * written in turn.
     */
    private List<ItemType> children;

    private String isMarkupRate;

    public ItemType() {
    }

    /**
     * Sets only the code and description; every other String stays null, children stays null and
     * isHasChildren stays false.
     */
    public ItemType(String itemTypeCode, String itemTypeDesc) {
        this.itemTypeCode = itemTypeCode;
        this.itemTypeDesc = itemTypeDesc;
    }


    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public void setItemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    public String getEnterpriseCode() {
        return enterpriseCode;
    }

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getItemTypeDesc() {
        return itemTypeDesc;
    }

    public void setItemTypeDesc(String itemTypeDesc) {
        this.itemTypeDesc = itemTypeDesc;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getParentItemTypeCode() {
        return parentItemTypeCode;
    }

    public void setParentItemTypeCode(String parentItemTypeCode) {
        this.parentItemTypeCode = parentItemTypeCode;
    }

    public String getParentItemTypeDesc() {
        return parentItemTypeDesc;
    }

    public void setParentItemTypeDesc(String parentItemTypeDesc) {
        this.parentItemTypeDesc = parentItemTypeDesc;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getModifydatetime() {
        return modifydatetime;
    }

    public void setModifydatetime(String modifydatetime) {
        this.modifydatetime = modifydatetime;
    }

    public String getEntrydatetime() {
        return entrydatetime;
    }

    public void setEntrydatetime(String entrydatetime) {
        this.entrydatetime = entrydatetime;
    }

    public String getSimpleCode() {
        return simpleCode;
    }

    public void setSimpleCode(String simpleCode) {
        this.simpleCode = simpleCode;
    }

    public String getParentuuid() {
        return parentuuid;
    }

    public void setParentuuid(String parentuuid) {
        this.parentuuid = parentuuid;
    }

    public String getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(String syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getIsShowonShop() {
        return isShowonShop;
    }

    public void setIsShowonShop(String isShowonShop) {
        this.isShowonShop = isShowonShop;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public String getItemTypclass() {
        return itemTypclass;
    }

    public void setItemTypclass(String itemTypclass) {
        this.itemTypclass = itemTypclass;
    }

    public String getIsGiftCard() {
        return isGiftCard;
    }

    public void setIsGiftCard(String isGiftCard) {
        this.isGiftCard = isGiftCard;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isHasChildren() {
        return isHasChildren;
    }

    /**
     * Writes the public isHasChildren field; with the getter named isHasChildren(), bean tools see
     * one boolean property called hasChildren.
     */
    public void setHasChildren(boolean hasChildren) {
        isHasChildren = hasChildren;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this node's
     * children; it is null until setChildren is called.
     */
    public List<ItemType> getChildren() {
        return children;
    }

    public void setChildren(List<ItemType> children) {
        this.children = children;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsMarkupRate() {
        return isMarkupRate;
    }

    public void setIsMarkupRate(String isMarkupRate) {
        this.isMarkupRate = isMarkupRate;
    }

    /**
     * Builds one line from all fields, wrapping String values in single quotes so that null prints
     * as 'null'. For example, new ItemType("A1", "Drinks") gives text starting
     * ItemType{categoryCode='null', itemTypeCode='A1', enterpriseCode='null',
     * itemTypeDesc='Drinks'. The children list is rendered by calling toString on each child, so
     * output grows with tree depth, and a node reachable from its own children recurses until
     * StackOverflowError.
     */
    @Override
    public String toString() {
        return "ItemType{" +
                "categoryCode='" + categoryCode + '\'' +
                ", itemTypeCode='" + itemTypeCode + '\'' +
                ", enterpriseCode='" + enterpriseCode + '\'' +
                ", itemTypeDesc='" + itemTypeDesc + '\'' +
                ", categoryDesc='" + categoryDesc + '\'' +
                ", parentItemTypeCode='" + parentItemTypeCode + '\'' +
                ", parentItemTypeDesc='" + parentItemTypeDesc + '\'' +
                ", isEnabled='" + isEnabled + '\'' +
                ", isMain='" + isMain + '\'' +
                ", uuid='" + uuid + '\'' +
                ", modifydatetime='" + modifydatetime + '\'' +
                ", entrydatetime='" + entrydatetime + '\'' +
                ", simpleCode='" + simpleCode + '\'' +
                ", parentuuid='" + parentuuid + '\'' +
                ", syncStatus='" + syncStatus + '\'' +
                ", isShowonShop='" + isShowonShop + '\'' +
                ", classId='" + classId + '\'' +
                ", classCode='" + classCode + '\'' +
                ", itemTypclass='" + itemTypclass + '\'' +
                ", isGiftCard='" + isGiftCard + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", state='" + state + '\'' +
                ", isHasChildren=" + isHasChildren +
                ", remark='" + remark + '\'' +
                ", children=" + children +
                ", isMarkupRate='" + isMarkupRate + '\'' +
                '}';
    }
}
