/*
 * Wraps a list of AppMenu entries in one serializable object; the only constructor takes that
 * list, so there is no no-argument constructor.
 */
package com.ixdera.datamanager.db.entry.Ware;

import com.ixdera.datamanager.db.entry.AppMenu;

import java.io.Serializable;
import java.util.List;

public class AppMenuVo implements Serializable {
	private List<AppMenu>mList;

	public List<AppMenu> getmList() {
		return mList;
	}

	public void setmList(List<AppMenu> mList) {
		this.mList = mList;
	}

	public AppMenuVo(List<AppMenu> mList) {
		super();
		this.mList = mList;
	}
	
}
