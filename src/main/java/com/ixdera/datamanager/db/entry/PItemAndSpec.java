/*
 * Bundles two record beans, one holding spec fields and one holding item fields, with a separate
 * pitemId into one Serializable object. Callers fill it through the setters and read it back
 * through the getters. No method reads or changes any other field, so nothing keeps the three
 * pitemId values in step. Every value, including prices, ratios and date-times, is held as a
 * String exactly as given, unparsed and unchecked, and each field starts as null.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming fields changes that ID, and older serialized forms then fail to deserialize with
 * InvalidClassException.
 */
public class PItemAndSpec implements Serializable {

    /**
     * Both nested bean fields are serialized along with this object, so their types must stay
     * Serializable. A non-null value of a non-serializable type would make writeObject throw
     * NotSerializableException.
     */
    private EntPitemSpecVoBean entPitemSpecVo;
    private EntPitemVoBean entPitemVo;
    /**
     * Stored independently of the pitemId inside either bean, and setting one never updates the
     * others. A caller that needs all three equal must set each of them.
     */
    private String pitemId;

    public EntPitemSpecVoBean getEntPitemSpecVo() {
        return entPitemSpecVo;
    }

    public void setEntPitemSpecVo(EntPitemSpecVoBean entPitemSpecVo) {
        this.entPitemSpecVo = entPitemSpecVo;
    }

    public EntPitemVoBean getEntPitemVo() {
        return entPitemVo;
    }

    public void setEntPitemVo(EntPitemVoBean entPitemVo) {
        this.entPitemVo = entPitemVo;
    }

    public String getPitemId() {
        return pitemId;
    }

    public void setPitemId(String pitemId) {
        this.pitemId = pitemId;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing PItemAndSpec
     * instance. Its own pitemId is likewise not linked to the outer one.
     */
    public static class EntPitemSpecVoBean implements Serializable {

        /**
         * Kept as text, so any numeric use needs parsing by the caller, and a null or empty value
         * is passed back unchanged.
         */
        private String conversionRatio;
        private String enterpriseCode;
        private String entryDateTime;
        private String pitemCode;
        private String pitemId;
        /**
         * Description and value fields come in pairs numbered 2 to 5, each set separately. A
         * description can therefore be present while its value is null, or the reverse.
         */
        private String specValue2;
        private String unitCode;
        private String specDesc2;
        private String specDesc3;
        private String specValue3;
        private String specDesc4;
        private String specValue4;
        private String specDesc5;
        private String specValue5;

        public String getConversionRatio() {
            return conversionRatio;
        }

        public void setConversionRatio(String conversionRatio) {
            this.conversionRatio = conversionRatio;
        }

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public void setEnterpriseCode(String enterpriseCode) {
            this.enterpriseCode = enterpriseCode;
        }

        public String getEntryDateTime() {
            return entryDateTime;
        }

        public void setEntryDateTime(String entryDateTime) {
            this.entryDateTime = entryDateTime;
        }

        public String getPitemCode() {
            return pitemCode;
        }

        public void setPitemCode(String pitemCode) {
            this.pitemCode = pitemCode;
        }

        public String getPitemId() {
            return pitemId;
        }

        public void setPitemId(String pitemId) {
            this.pitemId = pitemId;
        }

        public String getSpecValue2() {
            return specValue2;
        }

        public void setSpecValue2(String specValue2) {
            this.specValue2 = specValue2;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getSpecDesc2() {
            return specDesc2;
        }

        public void setSpecDesc2(String specDesc2) {
            this.specDesc2 = specDesc2;
        }

        public String getSpecDesc3() {
            return specDesc3;
        }

        public void setSpecDesc3(String specDesc3) {
            this.specDesc3 = specDesc3;
        }

        public String getSpecValue3() {
            return specValue3;
        }

        public void setSpecValue3(String specValue3) {
            this.specValue3 = specValue3;
        }

        public String getSpecDesc4() {
            return specDesc4;
        }

        public void setSpecDesc4(String specDesc4) {
            this.specDesc4 = specDesc4;
        }

        public String getSpecValue4() {
            return specValue4;
        }

        public void setSpecValue4(String specValue4) {
            this.specValue4 = specValue4;
        }

        public String getSpecDesc5() {
            return specDesc5;
        }

        public void setSpecDesc5(String specDesc5) {
            this.specDesc5 = specDesc5;
        }

        public String getSpecValue5() {
            return specValue5;
        }

        public void setSpecValue5(String specValue5) {
            this.specValue5 = specValue5;
        }
    }

    /**
     * Static nested item record that is also Serializable with a JVM-derived serial version ID, so
     * its field list is part of its serialized form.
     */
    public static class EntPitemVoBean implements Serializable {

        private String enterpriseCode;
        private String entryDateTime;
        private String itemTypeCode;
        private String itemTypeDesc;
        private String pitemCode;
        private String pitemDesc;
        private String pitemId;
        /**
         * The three price fields are plain text with no format check, so comparing them as Strings
         * orders them lexically; for example "10" sorts before "9".
         */
        private String pubPrice;
        private String purPrice;
        private String remark;
        private String salPrice;
        /**
         * Held as free text; this class gives it no fixed set of values.
         */
        private String syncStatus;
        private String unitCode;
        private String unitDesc;
        /**
         * Text, not a number: a value such as "30" must be parsed before any arithmetic, and null
         * is returned as is if it was never set.
         */
        private String validDays;

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public void setEnterpriseCode(String enterpriseCode) {
            this.enterpriseCode = enterpriseCode;
        }

        public String getEntryDateTime() {
            return entryDateTime;
        }

        public void setEntryDateTime(String entryDateTime) {
            this.entryDateTime = entryDateTime;
        }

        public String getPitemCode() {
            return pitemCode;
        }

        public void setPitemCode(String pitemCode) {
            this.pitemCode = pitemCode;
        }

        public String getPitemId() {
            return pitemId;
        }

        public void setPitemId(String pitemId) {
            this.pitemId = pitemId;
        }

        public String getSyncStatus() {
            return syncStatus;
        }

        public void setSyncStatus(String syncStatus) {
            this.syncStatus = syncStatus;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public void setUnitCode(String unitCode) {
            this.unitCode = unitCode;
        }

        public String getItemTypeCode() {
            return itemTypeCode;
        }

        public void setItemTypeCode(String itemTypeCode) {
            this.itemTypeCode = itemTypeCode;
        }

        public String getItemTypeDesc() {
            return itemTypeDesc;
        }

        public void setItemTypeDesc(String itemTypeDesc) {
            this.itemTypeDesc = itemTypeDesc;
        }

        public String getPubPrice() {
            return pubPrice;
        }

        public void setPubPrice(String pubPrice) {
            this.pubPrice = pubPrice;
        }

        public String getPurPrice() {
            return purPrice;
        }

        public void setPurPrice(String purPrice) {
            this.purPrice = purPrice;
        }

        public String getSalPrice() {
            return salPrice;
        }

        public void setSalPrice(String salPrice) {
            this.salPrice = salPrice;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        public String getValidDays() {
            return validDays;
        }

        public void setValidDays(String validDays) {
            this.validDays = validDays;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPitemDesc() {
            return pitemDesc;
        }

        public void setPitemDesc(String pitemDesc) {
            this.pitemDesc = pitemDesc;
        }
    }
}
