/*
 * Callback asking the host to re-measure a list view's height.
 */
package com.ixdera.xzj.ui.inter;

public interface IntListViewHeight {

	/**
	 * 动态监听listview的高度变化
	 */
	void resetListViewHeight();
}
