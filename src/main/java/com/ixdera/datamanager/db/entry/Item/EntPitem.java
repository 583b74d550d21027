/*
 * Groups two read-only nested views of one pitem record behind public fields: EntPitemSpecVo with
 * a conversion ratio, unit code and specDescN/specValueN pairs, and EntPitemVo with codes, item
 * type, manufacturer and unit. Neither nested class has setters or constructors, and no code here
 * assigns their private fields, so values arrive only through reflection or deserialization and
 * otherwise read as null.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so serialization derives one from the class shape and any
 * change to its members changes that value.
 */
public class EntPitem implements Serializable {

    public EntPitemSpecVo entPitemSpecVo;
    public EntPitemVo entPitemVo;

    /**
     * Inner, not static: each instance holds a hidden reference to an enclosing EntPitem, is made
     * with outer.new EntPitemSpecVo(), and serializing it also writes that outer object.
     */
    public class EntPitemSpecVo implements Serializable {

        /**
         * A String, so a caller doing arithmetic with it parses it first.
         */
        private String conversionRatio;
        private String enterpriseCode;
        private String entryDateTime;
        private String pitemCode;
        private String pitemId;
        /**
         * specDescN pairs with specValueN for N from 2 to 5.
         */
        private String specDesc2;
        private String specDesc3;
        private String specDesc4;
        private String specDesc5;
        private String specValue2;
        private String specValue3;
        private String specValue4;
        private String specValue5;
        private String unitCode;

        public String getConversionRatio() {
            return conversionRatio;
        }

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public String getEntryDateTime() {
            return entryDateTime;
        }

        public String getPitemCode() {
            return pitemCode;
        }

        public String getPitemId() {
            return pitemId;
        }

        public String getSpecDesc2() {
            return specDesc2;
        }

        public String getSpecValue2() {
            return specValue2;
        }

        public String getSpecDesc3() {
            return specDesc3;
        }

        public String getSpecValue3() {
            return specValue3;
        }

        public String getSpecDesc4() {
            return specDesc4;
        }

        public String getSpecValue4() {
            return specValue4;
        }

        public String getSpecDesc5() {
            return specDesc5;
        }

        public String getSpecValue5() {
            return specValue5;
        }

        public String getUnitCode() {
            return unitCode;
        }
    }

    /**
     * Follows the same inner-class rules as EntPitemSpecVo; its pitemCode, unitCode and other
     * fields are separate from the spec view's, so nothing keeps the two views in step.
     */
    public class EntPitemVo implements Serializable {

        private String enterpriseCode;
        private String entryDateTime;
        private String itemTypeCode;
        private String itemTypeDesc;
        private String manufacturer;
        private String pitemCode;
        private String pitemDesc;
        private String pitemId;
        private String unitCode;
        private String unitDesc;

        public String getEnterpriseCode() {
            return enterpriseCode;
        }

        public String getEntryDateTime() {
            return entryDateTime;
        }

        public String getItemTypeCode() {
            return itemTypeCode;
        }

        public String getItemTypeDesc() {
            return itemTypeDesc;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getPitemCode() {
            return pitemCode;
        }

        public String getPitemDesc() {
            return pitemDesc;
        }

        public String getPitemId() {
            return pitemId;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public String getUnitDesc() {
            return unitDesc;
        }
    }
}
