/*
 * Lets the user choose which app menus are shown and in what order, then saves the result. Each
 * row's checkbox toggles the menu's visible flag but refuses to hide the last visible menu. Each
 * row's icon opens an up/down popup that swaps the menu with its neighbour in the shared list and
 * redraws. save stores the whole list, hidden menus included, through AppMenuManager, raises the
 * AppContext load-data flag and closes the activity.
 */
package com.ixdera.xzj.mvp.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;

import com.ixdera.datamanager.db.entry.AppMenu;
import com.ixdera.datamanager.db.entry.Ware.AppMenuVo;
import com.ixdera.utils.AndroidUtil;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.mvp.model.account.AppMenuManager;
import com.ixdera.xzj.utils.MListPopWindow;
import com.ixdera.xzj.utils.MyItemClickListener;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class  MenuSetupAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private List<AppMenu> lists;
    private MyItemClickListener mItemClickListener;

    /**
     * One popup is shared by all rows. It is rebuilt on each icon tap so that its item listener
     * captures that row's menu and position.
     */
    MListPopWindow menuPop = null;

    public MenuSetupAdapter(List<AppMenu> list, BaseActivity baseActivity) {
        this.lists = list;
        this.activity = baseActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_setup_layout, parent, false);
        ViewHolder vh = new ViewHolder(view, mItemClickListener);
        mHolder = vh;
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final AppMenu menu = lists.get(position);
        viewHolder.cb.setText(menu.getName());

        // The checkbox is reset from the flag on every bind, so a recycled row never shows a stale
        // state.
        if(menu.isVisible()){
            viewHolder.cb.setChecked(true);
        }else{
            viewHolder.cb.setChecked(false);
        }

        // 设置是否显示当前菜单
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(menu.isVisible()){
                    // getList counts the visible menus, this one included. With one visible menu
                    // left the size is 1, so a toast is shown and the box is re-checked instead of
                    // hiding the menu.
                    if(getList().size() <=1){
                        ToastUtil.showToast(activity, "菜单页面至少显示一个菜单按钮");
                        viewHolder.cb.setChecked(true);
                    }else{
                        viewHolder.cb.setChecked(false);
                        menu.setVisible(false);
                    }
                }else{
                    menu.setVisible(true);
                    viewHolder.cb.setChecked(true);
                }
            }
        });

        // 当前菜单的位置
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // menuPop is null until the first tap, so the popup is built before it is shown.
                initPopMenu(menu, position);
                menuPop.showPopupWindow(viewHolder.img);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        CheckBox cb;
        ImageButton img;
        private MyItemClickListener mListener;

        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.ctv_name);
            img = (ImageButton) itemView.findViewById(R.id.img_setup);

            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mListener != null){
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }


    /**
     * Builds a new list of the visible menus on each call; callers use only its size.
     */
    private List getList() {
        List<AppMenu> setupList = new ArrayList<>();
        for(AppMenu menu: lists){
            if(menu.isVisible()){
                setupList.add(menu);
            }
        }
        return setupList;
    }

    /**
     * The list is saved before finish, so the cached order and visibility are stored by the time
     * the activity closes.
     */
    public void save(){
        AppMenuVo vo = new AppMenuVo(lists);
        AppMenuManager.getInstance(activity).saveCacheMenu(vo);
        AppContext.getInstance().setLoadData(true);

        activity.finish();
    }

    /**
     * 初始化 上移/下移 弹出菜单
     */
    private void initPopMenu(final AppMenu menu, final int index) {
        List<String> menus = new ArrayList<>();
        menus.add("上移");
        menus.add("下移");
        menuPop = new MListPopWindow(activity, menus, null,
                new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Popup item 0 moves the menu up and item 1 moves it down.
                        if(position == 0){
                            if(index == 0){
                                ToastUtil.showToast(activity, "已经显示到最前端");
                            }else{
                                // List.set returns the replaced element, so the two set calls swap
                                // neighbours. For example, moving index 2 up puts the menu at 1
                                // and the former item 1 at 2.
                                AppMenu temp = lists.set(index-1, menu);
                                lists.set(index, temp);
                                notifyDataSetChanged();
                            }
                            menuPop.dismiss();
                        }else if(position == 1){
                            // The last row cannot move down: when index+1 equals the size, a toast
                            // is shown instead.
                            if(index+1 < lists.size()){
                                AppMenu temp = lists.set(index+1, menu);
                                lists.set(index, temp);
                                notifyDataSetChanged();
                            }else{
                                ToastUtil.showToast(activity, "已显示到最末尾");
                            }
                            menuPop.dismiss();
                        }
                    }
                });
        menuPop.setWidth(AndroidUtil.dip2px(activity, 60));
        menuPop.setscale(0,AndroidUtil.dip2px(activity, -10));
        menuPop.setFocusable(true);
        menuPop.setOutsideTouchable(true);
        // With a background drawable set, making the popup outside-touchable lets a tap outside it
        // dismiss the popup.
        menuPop.setBackgroundDrawable(new BitmapDrawable());
    }
}
