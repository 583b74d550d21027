/*
 * Plain holder for one software release record, with a getter and setter for each field and no
 * checks or conversions. Every field is a String except innerVersion, so innerVersion is the only
 * value that can be ordered numerically without parsing. Text fields such as version and
 * releaseTime are kept exactly as supplied; releaseTime is not turned into a date type. Unset
 * strings read as null, and an unset innerVersion reads as 0, which code comparing versions has to
 * handle.
 */
package com.ixdera.xzj.mvp.model.update;

public class UpdateBean {
    private String downloadUrl;
    private String dynamicTableName;
    /**
     * An int, unlike the text version field, so two releases can be compared with a plain
     * greater-than; it reads as 0 when never set.
     */
    private int innerVersion;
    /**
     * Stored as raw text, so any date comparison must parse it first.
     */
    private String releaseTime;
    private String softReleaseId;
    private String softType;
    private String version;
    private String versionDesc;
    private String versionLongDesc;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDynamicTableName() {
        return dynamicTableName;
    }

    public void setDynamicTableName(String dynamicTableName) {
        this.dynamicTableName = dynamicTableName;
    }

    public int getInnerVersion() {
        return innerVersion;
    }

    /**
     * Takes any int, including negative values or values smaller than the current one; the setter
     * does not check ordering.
     */
    public void setInnerVersion(int innerVersion) {
        this.innerVersion = innerVersion;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getSoftReleaseId() {
        return softReleaseId;
    }

    public void setSoftReleaseId(String softReleaseId) {
        this.softReleaseId = softReleaseId;
    }

    public String getSoftType() {
        return softType;
    }

    public void setSoftType(String softType) {
        this.softType = softType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionLongDesc() {
        return versionLongDesc;
    }

    public void setVersionLongDesc(String versionLongDesc) {
        this.versionLongDesc = versionLongDesc;
    }
}
