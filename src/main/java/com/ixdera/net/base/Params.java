/*
 * Mutable bean with paging values, a result code and message, a status and message, string flags,
 * a token and a nested InnerParams of bill-, vehicle-, scheme- and date-related strings. Every
 * getter returns the field as stored and every setter assigns without checks. Unset ints read 0
 * and unset Strings read null, so "not provided" and an explicit 0 cannot be told apart. Response
 * carries one of these as its params field.
 */
package com.ixdera.net.base;

public class Params {
    /**
     * Defaults to 0; no range is checked, so 0 or negative page numbers pass through unchanged.
     */
    private int currentpage;
    /**
     * Same as currentpage: 0 until set, and any int is accepted.
     */
    private int pagesize;
    /**
     * Typed as String, so any structured payload stays as raw text here.
     */
    private String obj;
    /**
     * returnCode/returnMsg are Strings kept apart from the int status and String msg; nothing
     * keeps the two pairs consistent.
     */
    private String returnCode;
    private String returnMsg;
    /**
     * Null until setParams is called; getParams then returns null.
     */
    private InnerParams params;
    /**
     * Flag-like values (ismobile, ishead, isdetail) are Strings, not booleans, and no allowed
     * values are enforced.
     */
    private String ismobile;
    private int status;
    private String msg;
    private String ishead;
    private String isdetail;
    private String operation;
    /**
     * The interceptors read the token from SPUtil, not from this field.
     */
    private String token;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing Params and is created as
     * outer.new InnerParams().
     */
    public class InnerParams {
        private String startdate;
        private String enddate;
        private String nextstatus;

        private String saloutdate;
        private String transbillno;

        private String caruuid;//车辆uuid

        private String poscode;
        private String prmschemecode;
        private String prmschemelongdesc;
        /**
         * The only int in InnerParams; it reads 0 when unset.
         */
        private int prmschemestep;
        private String prmsubmode;
        private String billno;

        public String getCaruuid() {
            return caruuid;
        }

        public void setCaruuid(String caruuid) {
            this.caruuid = caruuid;
        }

        public String getPoscode() {
            return poscode;
        }

        public void setPoscode(String poscode) {
            this.poscode = poscode;
        }

        public String getSaloutdate() {
            return saloutdate;
        }

        public void setSaloutdate(String saloutdate) {
            this.saloutdate = saloutdate;
        }

        public String getTransbillno() {
            return transbillno;
        }

        public void setTransbillno(String transbillno) {
            this.transbillno = transbillno;
        }

        public String getNextstatus() {
            return nextstatus;
        }

        public void setNextstatus(String nextstatus) {
            this.nextstatus = nextstatus;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getPrmschemecode() {
            return prmschemecode;
        }

        public void setPrmschemecode(String prmschemecode) {
            this.prmschemecode = prmschemecode;
        }

        public String getPrmschemelongdesc() {
            return prmschemelongdesc;
        }

        public void setPrmschemelongdesc(String prmschemelongdesc) {
            this.prmschemelongdesc = prmschemelongdesc;
        }

        public int getPrmschemestep() {
            return prmschemestep;
        }

        public void setPrmschemestep(int prmschemestep) {
            this.prmschemestep = prmschemestep;
        }

        public String getPrmsubmode() {
            return prmsubmode;
        }

        public void setPrmsubmode(String prmsubmode) {
            this.prmsubmode = prmsubmode;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

    }

    /**
     * Returns the stored object itself, so edits through it change this Params.
     */
    public InnerParams getParams() {
        return params;
    }

    /**
     * Stores the reference as given; null is accepted and clears the nested values.
     */
    public void setParams(InnerParams params) {
        this.params = params;
    }


    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public String getIsmobile() {
        return ismobile;
    }

    public void setIsmobile(String ismobile) {
        this.ismobile = ismobile;
    }

    /**
     * 0 when never set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIshead() {
        return ishead;
    }

    public void setIshead(String ishead) {
        this.ishead = ishead;
    }

    public String getIsdetail() {
        return isdetail;
    }

    public void setIsdetail(String isdetail) {
        this.isdetail = isdetail;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stored as given; no trimming or empty check.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
