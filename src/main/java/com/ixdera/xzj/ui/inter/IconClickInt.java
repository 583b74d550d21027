package com.ixdera.xzj.ui.inter;

/**
 * Callback for an item asking its owner to remove it.
 */
public interface IconClickInt {
	
	/**
	 * 删除自己
	 * @param whichClick 哪一个被点击了，数组指针
	 */
	void delSelf(int whichClick);
}
