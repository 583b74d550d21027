/*
 * Callback that receives the clicked view and its position in the list.
 */
package com.ixdera.xzj.utils;

import android.view.View;

/**
 * RecyclerView点击事件
 */
public interface MyItemClickListener {
    void onItemClick(View view, int postion);
}
