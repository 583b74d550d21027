/*
 * Holds one dictionary entry as plain string fields: a name and a type, each with its own code, a
 * detail text, entry and modify timestamps, and an enabled state. Every field has a matching
 * getter and setter. No method validates or converts a value, so every field starts null and keeps
 * whatever a caller sets.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

public class DictionaryVo implements Serializable {

	/**
	 * Pinned to 1L so that serialized instances stay readable after compatible field changes,
	 * instead of depending on a value the JVM computes from the class layout.
	 */
	private static final long serialVersionUID = 1L;

	private String dictionaryNameCode;

	private String dictionaryTypeCode;

	private String  dictionaryDetail;
	
	private String  dictionaryName;

	private String  dictionaryType;

	/**
	 * Timestamps are kept as text; no date format is parsed or enforced here.
	 */
	private String  entryDateTime;

	private String modifyDateTime;

	private String	isEnabled;//"ON"-启用,"OFF"-不启用,"DEL"-已删除

	public String getDictionaryNameCode() {
		return dictionaryNameCode;
	}

	public void setDictionaryNameCode(String dictionaryNameCode) {
		this.dictionaryNameCode = dictionaryNameCode;
	}

	public String getDictionaryTypeCode() {
		return dictionaryTypeCode;
	}

	public void setDictionaryTypeCode(String dictionaryTypeCode) {
		this.dictionaryTypeCode = dictionaryTypeCode;
	}

	public String getDictionaryDetail() {
		return dictionaryDetail;
	}

	public void setDictionaryDetail(String dictionaryDetail) {
		this.dictionaryDetail = dictionaryDetail;
	}

	public String getDictionaryName() {
		return dictionaryName;
	}

	public void setDictionaryName(String dictionaryName) {
		this.dictionaryName = dictionaryName;
	}

	public String getDictionaryType() {
		return dictionaryType;
	}

	public void setDictionaryType(String dictionaryType) {
		this.dictionaryType = dictionaryType;
	}

	public String getEntryDateTime() {
		return entryDateTime;
	}

	public void setEntryDateTime(String entryDateTime) {
		this.entryDateTime = entryDateTime;
	}

	public String getModifyDateTime() {
		return modifyDateTime;
	}

	public void setModifyDateTime(String modifyDateTime) {
		this.modifyDateTime = modifyDateTime;
	}

	public String getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}
}
