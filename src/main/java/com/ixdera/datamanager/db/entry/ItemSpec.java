/*
 * Holds one spec value, such as a size, with enabled and editable flags. It is built only through
 * its two constructors and changed afterwards through setters.
 */
package com.ixdera.datamanager.db.entry;

import java.io.Serializable;

public class ItemSpec implements Serializable {

	/**
	 * No no-arg constructor exists; this form leaves isEditable null.
	 */
	public ItemSpec(String specValue,String isEnabled){
		this.specValue = specValue;
		this.isEnabled = isEnabled;
	}
	public ItemSpec(String specValue,String isEnabled,String isEditable){
		this.specValue = specValue;
		this.isEnabled = isEnabled;
		this.isEditable = isEditable;
	}
	/**
	 * Declared after the constructors; since no field has an initializer, the order has no effect.
	 */
	private String isEditable; // 1:可编辑，0：不可编辑

	public String getIsEditable() {
		return isEditable;
	}

	public void setIsEditable(String isEditable) {
		this.isEditable = isEditable;
	}

	private String specValue; // 规格尺码
	private String isEnabled;// 启用标识
	
	public String getSpecValue() {
		return specValue;
	}
	public void setSpecValue(String specValue) {
		this.specValue = specValue;
	}
	public String getIsEnabled() {
		return isEnabled;
	}
	public void setIsEnabled(String isEnabled) {
		this.isEnabled = isEnabled;
	}
}
