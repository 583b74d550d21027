/*
 * Keeps the home-screen grid menu as an AppMenuVo stored through SPUtil under the key "appMenu",
 * with the vo field holding the copy last read or written. getCacheMenu returns the stored menu,
 * first building and saving a default seven-item list if none is stored, and saveCacheMenu
 * replaces it with a menu the caller supplies. resetIds refills the static name-to-icon map and
 * then rewrites each stored item's srcId from it, so the map must be filled before resetCacheMenu
 * runs.
 */
package com.ixdera.xzj.mvp.model.account;

import android.content.Context;

import com.ixdera.datamanager.db.entry.AppMenu;
import com.ixdera.datamanager.db.entry.Ware.AppMenuVo;
import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.finance.NewPayAndRecSlipActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.ixdera.xzj.global.FunctionCode;

/**
 *
 * app 九宫格菜单
 *
 *
 */

public class AppMenuManager {

    /**
     * Created on the first getInstance call; the context passed then is kept, and contexts passed
     * on later calls are ignored.
     */
    private static AppMenuManager instance;
    /**
     * Static and shared by every caller; it stays empty until initMap runs, so resetId finds no
     * matches before that.
     */
    private static Map<String, Integer> menuMap = new HashMap<>();
    private Context context;
    private AppMenuVo vo;

    private AppMenuManager(Context context) {
        this.context = context;
    }

    public static AppMenuManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppMenuManager(context);
        }
        return instance;
    }

    /**
     * Putting the same keys again only overwrites them, so repeated calls still leave nine
     * entries.
     */
    public void initMap() {
        menuMap.put("要货", R.mipmap.menu_bh);
        menuMap.put("进货", R.mipmap.menu_jh);
        menuMap.put("客户订单", R.mipmap.menu_khdd);
        menuMap.put("销售", R.mipmap.menu_xs);
        menuMap.put("其它出库", R.mipmap.menu_qtck);
        menuMap.put("其它入库", R.mipmap.menu_qtrk);
        menuMap.put("收支单", R.mipmap.menu_szd);
        menuMap.put("单据列表", R.mipmap.menu_cx);
        menuMap.put("更多", R.mipmap.menu_more);
    }

    /**
     * 重新设置本地 名字和图片的映射
     */
    public void resetIds() {
        menuMap.clear();
        initMap();
        // Runs after initMap so resetId sees the fresh mappings; for example, a stored item named
        // 销售 gets R.mipmap.menu_xs.
        resetCacheMenu();
    }

    /**
     * 重新设置本地 图片与 名称的映射
     */
    private void resetCacheMenu() {
        vo = (AppMenuVo) SPUtil.getInstance().getObject("appMenu");
        if (vo != null) {
            List<AppMenu> menus = vo.getmList();
            if (menus != null && menus.size() > 0) {
                for (AppMenu menu : menus) {
                    resetId(menu);
                }
            }
            // Written back even when the list is null or empty, so storage matches the vo just
            // read.
            SPUtil.getInstance().putObject("appMenu", vo);
        }
    }

    /**
     * 菜单加载 , 有网加载后需要调用 保存本地
     *
     * @param vo app 可操作菜单
     */
    public void saveCacheMenu(AppMenuVo vo) {
        if (vo != null) {
            this.vo = vo;
            SPUtil.getInstance().putObject("appMenu", vo);
        }
    }

    /**
     * 本地id 重设 , 菜单名称在本地映射中存在时, 设置为本地的id
     */
    private void resetId(AppMenu menu) {
        String key = menu.getName();
        // Names missing from the map keep whatever srcId they already had.
        if (menuMap.get(key) != null) {
            menu.setSrcId(menuMap.get(key));
        }
    }

    public AppMenuVo getCacheMenu() {
        // Rereads storage on every call instead of trusting the field, so a menu saved earlier by
        // saveCacheMenu is what comes back.
        vo = (AppMenuVo) SPUtil.getInstance().getObject("appMenu");
        if (vo == null) {
            // initMenuData assigns vo and persists it, so the value returned here is not null.
            initMenuData();
        }
        return vo;
    }

    /**
     * app 模块图标初始化 , 动态数据用网络获取, 网络加载完成后 , 需要调用 saveCacheMenu 保存本地; <br>
     * 本地不必单独设置menu ,这个app端可以操作的功能可以写死
     */
    private void initMenuData() {
        List<AppMenu> list = new ArrayList<>();
        list.add(new AppMenu(R.mipmap.menu_bh, "要货", null, FunctionCode.PURCHASE_TYPE, true));
        list.add(new AppMenu(R.mipmap.menu_jh, "进货", null, FunctionCode.PURCHASE_TYPE, true));
        list.add(new AppMenu(R.mipmap.menu_khdd, "客户订单", null, FunctionCode.SALE_TYPE, true));
        list.add(new AppMenu(R.mipmap.menu_xs, "销售", null, FunctionCode.SALE_TYPE, true));
        list.add(new AppMenu(R.mipmap.menu_qtck, "其它出库", null, 400000, true));
        list.add(new AppMenu(R.mipmap.menu_qtrk, "其它入库", null, 400000, true));
        list.add(new AppMenu(R.mipmap.menu_szd, "收支单", NewPayAndRecSlipActivity.class, 0, true));

        vo = new AppMenuVo(list);
        SPUtil.getInstance().putObject("appMenu", vo);
    }
}
