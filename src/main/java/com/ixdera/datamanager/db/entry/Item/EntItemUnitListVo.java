/*
 * Wraps a list of EntItemUnitVo objects from the parent entry package in a serializable bean, so
 * the whole list can be passed or serialized as one object.
 */
package com.ixdera.datamanager.db.entry.Item;

import java.io.Serializable;
import java.util.List;

public class EntItemUnitListVo implements Serializable {
    private static final long serialVersionUID = 1L;
   
    private List<com.ixdera.datamanager.db.entry.EntItemUnitVo> entItemUnitList;

	public List<com.ixdera.datamanager.db.entry.EntItemUnitVo> getEntItemUnitList() {
		return entItemUnitList;
	}

	public void setEntItemUnitList(
			List<com.ixdera.datamanager.db.entry.EntItemUnitVo> entItemUnitList) {
		this.entItemUnitList = entItemUnitList;
	}
	    
}
