/*
 * Holds a miscellaneous stock-in or stock-out bill: a header with warehouse, counterparty and
 * totals, plus a list of item lines. Several fields can only be set here: enterpriseCode, ioFlag,
 * nodeOrgCode, totalAmt, actualAmt, search, page and rows. orgDesc can only be read.
 */
package com.ixdera.datamanager.db.entry.Ware;

import com.ixdera.datamanager.db.entry.Item.EntItemVo;

import java.io.Serializable;
import java.util.List;

/**
 * 其它入库 / 其它出库单，ioFlag 为 I 入库、O 出库。金额和数量是 double；page、rows、search 只用于列表查询
 */
public class InvInOutWareVo implements Serializable {
    /**
     * A fixed version id keeps serialized bills readable while field changes stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String enterpriseCode;
    private String billNo;   //单据号
    private String billDate;   //单据日期
    private String ioFlag;   //I:入库 O:出库
    private String status;   //单据状态
    private String remark;   //备注
    /**
     * The warehouse is held three ways, as id, code and name, each set separately. They agree only
     * when the caller sets all three together.
     */
    private String wareId;   //仓库
    private String wareCode;
    private String wareDesc;
    private String nodeOrgId;   //往来单位
    /**
     * As with the warehouse, the counterparty's id, code and name are independent fields. Nothing
     * derives one from another.
     */
    private String nodeOrgCode;
    private String nodeOrgDesc;
    private String orgDesc;
    /**
     * These primitive doubles start at 0, so an unset value cannot be told from a real zero. Sums
     * can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double ioQty;   //数量
    private double ioAmt;   //金额
    private double totalAmt;
    private double actualAmt;
    /**
     * Stored and returned without copying, so the caller and this bill share the same list.
     */
    private List<EntItemVo> invTransDetails;   //单据明细
    private String search;   //查询条件
    /**
     * page and rows are primitives and stay 0 until set.
     */
    private int page;
    private int rows;

    public void setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public void setIoFlag(String ioFlag) {
        this.ioFlag = ioFlag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getWareCode() {
        return wareCode;
    }

    public void setWareCode(String wareCode) {
        this.wareCode = wareCode;
    }

    public String getWareDesc() {
        return wareDesc;
    }

    public void setWareDesc(String wareDesc) {
        this.wareDesc = wareDesc;
    }

    public String getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(String nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    public void setNodeOrgCode(String nodeOrgCode) {
        this.nodeOrgCode = nodeOrgCode;
    }

    public String getNodeOrgDesc() {
        return nodeOrgDesc;
    }

    public void setNodeOrgDesc(String nodeOrgDesc) {
        this.nodeOrgDesc = nodeOrgDesc;
    }

    public String getOrgDesc() {
        return orgDesc;
    }

    public double getIoQty() {
        return ioQty;
    }

    /**
     * Stores the quantity as given; nothing here keeps it equal to the sum of the line quantities.
     */
    public void setIoQty(double ioQty) {
        this.ioQty = ioQty;
    }

    public double getIoAmt() {
        return ioAmt;
    }

    public void setIoAmt(double ioAmt) {
        this.ioAmt = ioAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setActualAmt(double actualAmt) {
        this.actualAmt = actualAmt;
    }

    public List<EntItemVo> getInvTransDetails() {
        return invTransDetails;
    }

    /**
     * Replaces the list reference only; ioQty and ioAmt are not recomputed from the new lines.
     */
    public void setInvTransDetails(List<EntItemVo> invTransDetails) {
        this.invTransDetails = invTransDetails;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
