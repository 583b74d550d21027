/*
 * Popup menu shown under an anchor view that lists the given names and icons through MenuAdapter
 * and passes row clicks to the caller's listener. setscale stores pixel offsets that later
 * showPopupWindow calls apply, and showPopupWindow toggles between showing and dismissing.
 */
package com.ixdera.xzj.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.adapter.MenuAdapter;

import java.util.List;

public class MListPopWindow extends PopupWindow {


    /**
     * Horizontal and vertical pixel offsets from the anchor that are passed to showAsDropDown;
     * both stay zero until setscale is called.
     */
    private int xoff = 0;
    private int yoff = 0;
    private List<String> menus;
    private List<Integer> ids;
    // 弹出窗口显示内容
    private View contentView;
    private Context context;

    public void setscale(int x, int y) {
        xoff = x;
        yoff = y;
    }

    /**
     * 构造函数
     *
     * @param context
     * @param menus    菜单项名称list
     * @param ids      菜单项图标list
     * @param listener 点击响应监听器
     */
    @SuppressLint("InflateParams")
    public MListPopWindow(Context context, List<String> menus,
                          List<Integer> ids, AdapterView.OnItemClickListener listener) {
        super(context);
        this.context = context;
        // The layout is inflated without a parent, so the wrap-content width and height set below
        // decide the popup's size.
        this.contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_list_pop, null);
        // 初始化 listView
        ListView listview = (ListView) contentView.findViewById(R.id.lv_menus);
        MenuAdapter adapter = new MenuAdapter(context, menus, ids);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(listener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Calling this again while the popup is open dismisses it, so one button can both open and
     * close the menu.
     */
    public void showPopupWindow(View view) {
        if (!isShowing()) {
            showAsDropDown(view, xoff, yoff);
        } else {
            this.dismiss();
        }
    }
}
