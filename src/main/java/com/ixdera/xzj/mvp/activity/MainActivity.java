/*
 * Runs the signed-in home screen. A bottom radio group switches among four tab fragments kept in
 * fragmentClassMap, a navigation drawer shows the user, role and default enterprise and opens
 * account screens, and the order button opens a full-screen popup grid of cached menus instead of
 * a tab. switchTab sets the toolbar look and calls switchFragment, which creates a tab's fragment
 * on first use and passes it to switchContent, which hides what was shown and adds or shows it in
 * content_frame. The single currentContainer records the tab on screen and is read by onResume,
 * setData, the title click and unSelectCurrentTab. onResume turns the loadData and change flags on
 * AppContext into marks on the visible fragment and static isChange flags on the other fragment
 * classes, while enterprise details and then the user's role are fetched with RxJava.
 */
package com.ixdera.xzj.mvp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.ixdera.datamanager.db.entry.AppMenu;
import com.ixdera.datamanager.db.entry.MixParamObj;
import com.ixdera.datamanager.db.entry.PlaUserVo;
import com.ixdera.datamanager.db.entry.entprise.EntUserVo;
import com.ixdera.datamanager.db.entry.Ware.AppMenuVo;
import com.ixdera.datamanager.db.entry.entprise.EntEnterpriseVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.AppContext;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.global.AppManager;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.account.AccountInfoActivity;
import com.ixdera.xzj.mvp.activity.account.MeInviteMsgActivity;
import com.ixdera.xzj.mvp.activity.account.MenuSetupActivity;
import com.ixdera.xzj.mvp.activity.common.AboutActivity;
import com.ixdera.xzj.mvp.activity.common.PrintSettingActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseListActivity;
import com.ixdera.xzj.mvp.activity.enterprise.WarehouseListActivity;
import com.ixdera.xzj.mvp.activity.login.LoginActivity;
import com.ixdera.xzj.mvp.activity.order.Cus_SupSelectActivity;
import com.ixdera.xzj.mvp.activity.order.OrderListActivity;
import com.ixdera.xzj.mvp.adapter.MenuRecyAdapter;
import com.ixdera.xzj.mvp.fragment.FragmentContainer;
import com.ixdera.xzj.mvp.fragment.GayFragment;
import com.ixdera.xzj.mvp.fragment.IndexFragment;
import com.ixdera.xzj.mvp.fragment.ProductFragment;
import com.ixdera.xzj.mvp.fragment.ReportFragment;
import com.ixdera.xzj.mvp.model.account.AppMenuManager;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.model.login.LoginService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.MyItemClickListener;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.ixdera.xzj.global.FunctionCode;

/**
 * Implements the drawer's item listener itself, so the setNavigationItemSelectedListener(this)
 * call in initData routes drawer taps to onNavigationItemSelected.
 */
public class MainActivity extends BaseActivity implements
        NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.home_tab_index)
    RadioButton rbIndex;
    /**
     * The order button's click listener opens the menu popup through showPop; switchTab has no
     * case for this id.
     */
    @BindView(R.id.home_tab_order)
    RadioButton rbOrder;
    @BindView(R.id.bottomRg)
    RadioGroup radioGroup;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_title)
    TextView tvTitle;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;//侧边栏
    @BindView(R.id.nav_view)
    NavigationView navView;

    /**
     * Created anew by each showPop call; onResume checks whether it is still showing to decide
     * whether to refresh the grid.
     */
    PopupWindow popWindow;

    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Adapter of the popup grid over list; onResume calls notifyDataSetChanged on it only when
     * popWindow is showing, which implies showPop has already set it.
     */
    MenuRecyAdapter adapter;

    /**
     * Set in initData before the first switchTab, since switchContent begins every transaction on
     * it.
     */
    protected FragmentManager fragmentManager;
    /**
     * One per MainActivity, so a new sign-in gets new fragments. switchFragment stores each
     * fragment it creates back into its container, so a tab's fragment is created once and then
     * reused.
     */
    protected Map<String, FragmentContainer> fragmentClassMap = new HashMap<String, FragmentContainer>();
    /**
     * Receives copies of the previous container from switchContent when addToStack is true; each
     * switchContent hides every fragment in it, and the exit dialog clears it. switchFragment
     * always passes true, so each change to a different fragment pushes one entry and a fragment
     * can appear on it more than once.
     */
    protected Stack<FragmentContainer> fragmentStack = new Stack<FragmentContainer>();

    /**
     * One mutable instance made in initData; switchFragment overwrites its id and fragment rather
     * than replacing it, so tab checks compare getId() with the tab radio ids.
     */
    protected FragmentContainer currentContainer;//当前fragment

    private TextView tvName;//用户名
    private TextView tvRole;//角色
    private TextView tvEntName;//企业名称
    private TextView tvEnt;//切换企业

    /**
     * Popup grid items: visible cached menus followed by two fixed entries, refilled in place by
     * showPop and onResume so the adapter keeps the same list object.
     */
    final List<AppMenu> list = new ArrayList<>();

    {
        // Keys are the tags switchTab passes to switchFragment; each container pairs a tab's radio
        // id with a fragment class created by reflection on first use, so each class needs an
        // accessible no-argument constructor.
        fragmentClassMap.put("index", new FragmentContainer(R.id.home_tab_index, IndexFragment.class));
        fragmentClassMap.put("pro", new FragmentContainer(R.id.home_tab_product, ProductFragment.class));
        fragmentClassMap.put("gay", new FragmentContainer(R.id.home_tab_gay, GayFragment.class));
        fragmentClassMap.put("rep", new FragmentContainer(R.id.home_tab_rep, ReportFragment.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the popup still open and loadData set, the grid is rebuilt from the cache and no
        // tab fragment is touched; loadData is not cleared in this branch, so a later resume with
        // the popup closed still applies it to the current tab.
        if (popWindow != null && popWindow.isShowing() && AppContext.getInstance().isLoadData()) {
            AppMenuVo vo = AppMenuManager.getInstance(context).getCacheMenu();
            list.clear();
            for (AppMenu menu : vo.getmList()) {
                if (menu.isVisible()) {
                    list.add(menu);
                }
            }
            // The fixed entries are appended after the filtered menus in the same order as in
            // showPop, so grid positions stay the same across both builds.
            list.add(new AppMenu(R.mipmap.menu_cx, "单据列表", OrderListActivity.class, 0, true));
            list.add(new AppMenu(R.mipmap.menu_more, "更多", MenuSetupActivity.class, 0, true));
            adapter.notifyDataSetChanged();
        } else if (currentContainer.getId() == R.id.home_tab_index) {
            IndexFragment fragment = (IndexFragment) currentContainer.getFragment();

            // A set loadData flag marks the index fragment with setFirst(true) and is cleared at
            // once, so the mark happens once per flag.
            if (AppContext.getInstance().isLoadData()) {
                fragment.setFirst(true);
                AppContext.getInstance().setLoadData(false);
            }

            // An enterprise change refetches the title and role, marks the visible fragment, and
            // sets isChange on the two other fragment classes not on screen; clearing the
            // AppContext flag last means it is acted on once.
            if(AppContext.getInstance().isChange()) {
                getDefaultEntInfo(LoginManager.getInstance().getDefaultEnterpriseCode());
                fragment.setFirst(true);
                ProductFragment.isChange = true;
                GayFragment.isChange = true;
                AppContext.getInstance().setChange(false);
            }



        } else if (currentContainer.getId() == R.id.home_tab_product) {
            // Same handling as the index tab, with the product fragment marked directly and
            // IndexFragment and GayFragment flagged.
            ProductFragment fragment = (ProductFragment) currentContainer.getFragment();
            if (AppContext.getInstance().isLoadData()) {
                fragment.setFirst(true);
                AppContext.getInstance().setLoadData(false);
            }
            if(AppContext.getInstance().isChange()) {
                getDefaultEntInfo(LoginManager.getInstance().getDefaultEnterpriseCode());
                fragment.setFirst(true);
                IndexFragment.isChange = true;
                GayFragment.isChange = true;
                AppContext.getInstance().setChange(false);
            }
        } else if (currentContainer.getId() == R.id.home_tab_gay) {
            // Same handling again for the GayFragment tab, flagging IndexFragment and
            // ProductFragment instead.
            GayFragment fragment = (GayFragment) currentContainer.getFragment();

            if (AppContext.getInstance().isLoadData()) {
                fragment.setFirst(true);
                AppContext.getInstance().setLoadData(false);
            }
            if(AppContext.getInstance().isChange()) {
                getDefaultEntInfo(LoginManager.getInstance().getDefaultEnterpriseCode());
                fragment.setFirst(true);
                IndexFragment.isChange = true;
                ProductFragment.isChange = true;
                AppContext.getInstance().setChange(false);
            }
        } else if (currentContainer.getId() == R.id.home_tab_rep && AppContext.getInstance().isChange()) {
            // ReportFragment reloads itself each time it is shown; the other tabs are flagged.
            getDefaultEntInfo(LoginManager.getInstance().getDefaultEnterpriseCode());
            // All three other fragment classes are flagged; a set loadData flag is left untouched
            // while this tab is showing.
            IndexFragment.isChange = true;
            ProductFragment.isChange = true;
            GayFragment.isChange = true;
            AppContext.getInstance().setChange(false);
        }
    }

    @Override
    protected int initView() {
        return R.layout.layout_main;
    }

    /**
     * Order matters here: the drawer header views are found before any request can reach setData,
     * and fragmentManager and currentContainer exist before the first switchTab, which needs both.
     */
    @Override
    protected void initData() {
        // The toolbar's own title is blanked because tvTitle carries the tab title instead.
        toolbar.setTitle("");
        context.setSupportActionBar(toolbar);

        // The toggle ties the drawer to the toolbar's navigation button; syncState sets the
        // indicator for the drawer's current state, and adding it as a drawer listener keeps it in
        // step while the drawer moves.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(context,
                drawer, toolbar, R.string.drawer_open, R.string.drawer_close);
        toggle.setHomeAsUpIndicator(R.mipmap.add_img);
        toggle.syncState();
        drawer.addDrawerListener(toggle);
        navView.setNavigationItemSelectedListener(this);

        // cached menu icon ids belong to the build that wrote them
        AppMenuManager.getInstance(context).resetIds();
        // These views live in the NavigationView header rather than the bound layout, so they are
        // looked up on header 0.
        View view = navView.getHeaderView(0);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvRole = (TextView) view.findViewById(R.id.tv_role);
        tvEntName = (TextView) view.findViewById(R.id.tv_ent_name);
        tvEnt = (TextView) view.findViewById(R.id.tv_ent);
        PlaUserVo user = LoginManager.getInstance().getUser();
        // Falls back to the mobile number when the user description is empty.
        tvName.setText(StringUtils.isNotEmpty(user.getPlaUserDesc()) ? user.getPlaUserDesc() : user.getMobile());
        tvEnt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipActivity(MainActivity.this, EnterpriseListActivity.class, null);
            }
        });

        fragmentManager = getSupportFragmentManager();
        // Starts with the index id and no fragment, so the first switchContent has nothing current
        // to hide or stack.
        currentContainer = new FragmentContainer();
        currentContainer.setId(R.id.home_tab_index);
        switchTab(R.id.home_tab_index);

        // The first tab is shown by the direct switchTab call, not through the check listener, so
        // its button is styled as chosen here.
        rbIndex.setSelected(true);
        rbIndex.setTextColor(getResources().getColor(R.color.colorAccent));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Acts only if the button for checkedId is now checked: a different id unselects
                // the old tab and switches, the same id only recolors. Example: with index
                // showing, checking product runs unSelectCurrentTab on index,
                // switchTab(home_tab_product), then sets product's text to the accent color.
                RadioButton rb = (RadioButton) findViewById(checkedId);
                boolean buttonChecked = rb.isChecked();
                if (buttonChecked) {
                    if (checkedId != currentContainer.getId()) {
                        unSelectCurrentTab();
                        switchTab(checkedId);
                    }
                    rb.setTextColor(getResources().getColor(R.color.colorAccent));
                }
            }
        });

        rbOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logOut();
            }
        });

        // The title opens the enterprise list only while the index tab, whose title is the
        // enterprise name, is on screen.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentContainer.getId() == R.id.home_tab_index)
                    skipActivity(MainActivity.this, EnterpriseListActivity.class, null);
            }
        });

        // Enterprise details are requested only when a default enterprise code is stored;
        // otherwise the drawer name and role keep their initial text.
        if (StringUtils.isNotEmpty(LoginManager.getInstance().getDefaultEnterpriseCode())) {
            getDefaultEntInfo(LoginManager.getInstance().getDefaultEnterpriseCode());
        }

    }

    /**
     * Sends the code as Gson-serialized JSON, runs the call on a new thread and delivers on the
     * main thread, since setData touches views. The OnLoginSuccess callback given to RxSubscriber
     * reruns this method with the same code when isSuccess is called.
     */
    private void getDefaultEntInfo(final String entCode) {
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(entCode);
        Gson gson = new Gson();

        EnterpriseService.getInstance().createRESTApi(context).entInfo(gson.toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntEnterpriseVo>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        getDefaultEntInfo(entCode);
                    }
                }) {
                    @Override
                    public void _onNext(Response<EntEnterpriseVo> stringResponse) {
                        // Status 1 is handled as success and its data goes to setData; any other
                        // status shows the server's return message as a toast.
                        if (1 == stringResponse.params.getStatus()) {
                            setData(stringResponse.data);
                        } else {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * Ignores null data. The title changes only if the index tab is showing, but the description
     * is saved through LoginManager so switchTab can show it later, and the role lookup follows
     * with the enterprise's own code.
     */
    private void setData(EntEnterpriseVo entEnterpriseVo) {
        if (entEnterpriseVo != null) {
            if (currentContainer.getId() == R.id.home_tab_index)
                tvTitle.setText(entEnterpriseVo.getEnterpriseDesc());
            LoginManager.getInstance().saveDefaultEnterpriseDesc(entEnterpriseVo.getEnterpriseDesc());
            tvEntName.setText(entEnterpriseVo.getEnterpriseDesc());
            getRole(entEnterpriseVo.getEnterpriseCode());
        }
    }

    /** The drawer's role line: the signed-in user's membership in the default enterprise. */
    private void getRole(String entCode) {
        MixParamObj obj = new MixParamObj();
        obj.setEnterpriseCode(entCode);
        // Runs like getDefaultEntInfo but with no re-login callback, and _onError does nothing, so
        // a failed call leaves the role text as it was.
        EnterpriseService.getInstance().createRESTApi(context).entMemberList(new Gson().toJson(obj))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<EntUserVo>>(context, null) {
                    @Override
                    public void _onNext(Response<EntUserVo> response) {
                        // Each member whose user id equals the signed-in id sets the role text; a
                        // null id matches nothing, and with several matches the last one wins.
                        String me = LoginManager.getInstance().getUser().getPlaUserId();
                        for (EntUserVo u : response.rows) {
                            if (me != null && me.equals(u.getUserId())) tvRole.setText(u.getRoleDesc());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * Does nothing when to is already current. Otherwise it hides the current fragment, optionally
     * stacks a copy of its container, hides every stacked fragment, adds to into content_frame the
     * first time or shows it later, with fades, and records it as current. Example: index to
     * product on first visit hides index, stacks it and adds product; back to index hides product
     * and shows index.
     */
    public void switchContent(Fragment to, boolean addToStack) {
        if (currentContainer.getFragment() != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction().setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out);
            if (currentContainer.getFragment() != null) {
                transaction.hide(currentContainer.getFragment());
                if (addToStack) {
                    // A new container copies id and fragment, because currentContainer itself
                    // keeps being overwritten.
                    FragmentContainer container = new FragmentContainer(currentContainer.getId(), currentContainer.getFragment());
                    fragmentStack.add(container);
                }
            }
            for (FragmentContainer f : fragmentStack) {
                transaction.hide(f.getFragment());
            }
            if (!to.isAdded()) {
                transaction.add(R.id.content_frame, to);
            } else {
                transaction.show(to);
            }
            // A support-library commit is carried out later, but currentContainer is updated now,
            // so any following call already compares against to.
            transaction.commit();
            currentContainer.setFragment(to);
        }
    }

    /**
     * Resets the button for currentContainer's id to the plain text color and clears selected and
     * checked; it must run before switchTab, which changes that id.
     */
    public void unSelectCurrentTab() {
        RadioButton button = (RadioButton) findViewById(currentContainer.getId());
        button.setTextColor(getResources().getColor(R.color.colorTextMain));
        button.setSelected(false);
        button.setChecked(false);
    }

    /**
     * Counterpart of unSelectCurrentTab for any tab id; checking a button inside the group also
     * fires the group's check listener.
     */
    public void selectTab(int id) {
        RadioButton button = (RadioButton) findViewById(id);
        button.setTextColor(getResources().getColor(R.color.colorAccent));
        button.setSelected(true);
        button.setChecked(true);
    }

    /**
     * An open drawer is closed first; otherwise back asks for confirmation through the exit dialog
     * instead of finishing.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    /**
     * Every selection closes the drawer and returns true, marking the item handled; ids without a
     * case only close it.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        // Item ids open, in order, account info, enterprise info, print settings, invitation
        // messages and the about screen.
        switch (item.getItemId()) {
            case R.id.nav_camera:
                Intent accountIntent = new Intent(context, AccountInfoActivity.class);
                startActivity(accountIntent);
                break;
            case R.id.nav_gallery:
                Intent enterpriseIntent = new Intent(context, EnterpriseInfoActivity.class);
                startActivity(enterpriseIntent);
                break;
            case R.id.nav_slideshow:
                Intent printIntent = new Intent(context, PrintSettingActivity.class);
                startActivity(printIntent);
                break;
            case R.id.nav_msg:
                Intent inviteIntent = new Intent(context, MeInviteMsgActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.nav_manage:
                Intent aboutIntent = new Intent(context, AboutActivity.class);
                startActivity(aboutIntent);
                break;
        }
        return true;
    }

    /**
     * Rebuilds list from the cached visible menus plus the two fixed entries, then shows a
     * full-screen popup with a three-column grid over it. Clicks read list at the clicked
     * position, so list must keep the order the adapter shows. Each call makes a new popup and
     * adapter, replacing the fields onResume uses.
     */
    private void showPop() {
        list.clear();
        AppMenuVo vo = AppMenuManager.getInstance(context).getCacheMenu();
        for (AppMenu menu : vo.getmList()) {
            if (menu.isVisible()) {
                list.add(menu);
            }
        }
        list.add(new AppMenu(R.mipmap.menu_cx, "单据列表", OrderListActivity.class, 0, true));
        list.add(new AppMenu(R.mipmap.menu_more, "更多", MenuSetupActivity.class, 0, true));

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_main_pop, null);
        RecyclerView recy = (RecyclerView) contentView.findViewById(R.id.recy_menu);
        ImageButton imgFin = (ImageButton) contentView.findViewById(R.id.img_fin);
        imgFin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        // Three columns: seven items lay out as rows of 3, 3 and 1.
        recy.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new MenuRecyAdapter(list, context);
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppMenu menu = list.get(position);
                clickItem(menu);
            }
        });
        popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup takes key and touch input; a background drawable is set so that
        // outside touches can dismiss it on older platform versions.
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setAnimationStyle(R.style.pop_animation);
        // Anchored at the bottom with no offset; being match-parent both ways, it covers the whole
        // window.
        popWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Routes a grid item by type, and for purchase and sale types also by display name, to a tag
     * sent to Cus_SupSelectActivity; names not matched fall to the back-bill tag of that type.
     * Example: a sale item with neither of the two sale names gets SALE_BACK_BILL. Items of any
     * type not handled below open nothing.
     */
    private void clickItem(AppMenu menu) {
        Bundle bundle = new Bundle();
        if (menu.getType() == FunctionCode.PURCHASE_TYPE) {
            if (menu.getName().equals("要货")) {
                bundle.putInt("tag", FunctionCode.PURCHASE_Y_BILL);
                context.skipActivity(context, Cus_SupSelectActivity.class, bundle);
            } else if (menu.getName().equals("进货")) {
                bundle.putInt("tag", FunctionCode.PURCHASE_IN_BILL);
                context.skipActivity(context, Cus_SupSelectActivity.class, bundle);
            } else {
                bundle.putInt("tag", FunctionCode.PURCHASE_BACK_BILL);
                context.skipActivity(context, Cus_SupSelectActivity.class, bundle);
            }
        } else if (menu.getType() == FunctionCode.SALE_TYPE) {
            if (menu.getName().equals("客户订单")) {
                bundle.putInt("tag", FunctionCode.SALE_O_BILL);
                context.skipActivity(context, Cus_SupSelectActivity.class, bundle);
            } else if (menu.getName().equals("销售")) {
                bundle.putInt("tag", FunctionCode.SALE_OUT_BILL);
                context.skipActivity(context, Cus_SupSelectActivity.class, bundle);
            } else {
                bundle.putInt("tag", FunctionCode.SALE_BACK_BILL);
                context.skipActivity(context, Cus_SupSelectActivity.class, bundle);
            }
        } else if (menu.getType() == 400000) {
            Intent i = new Intent(context, WarehouseListActivity.class);
            if (menu.getName().equals("其它入库")) {
                i.putExtra("SLIP_TYPE", FunctionCode.OTHER_IN_WARE);
                i.putExtra("isSelect", true);
            } else if (menu.getName().equals("其它出库")) {
                i.putExtra("SLIP_TYPE", FunctionCode.OTHER_OUT_WARE);
                i.putExtra("isSelect", true);
            }
            startActivity(i);
        } else if (menu.getType() == 0 && StringUtils.isNotEmpty(menu.getClassName())) {
            Bundle b = new Bundle();
            bundle.putInt("order_tag", 0);
            context.skipActivity(context, menu.getClassName(), bundle);
        }
    }

    /**
     * Confirming clears the fragment stack, has AppManager exit, signs the profile out of
     * MobclickAgent and ends the process with System.exit(0); cancelling only dismisses the
     * dialog.
     */
    private void showExitDialog() {
        showAlertDialog("退出程序", "确定退出？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainActivity.this.fragmentStack.clear();
                AppManager.getAppManager(context).appExit();
                //友盟信息统计
                MobclickAgent.onProfileSignOff();
                System.exit(0);
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the title text and toolbar colors, then switches to the tab's fragment by tag: index
     * gets an accent toolbar, white text and the saved enterprise description, the others a white
     * toolbar with black fixed titles. Ids with no case, such as the order button's, change
     * nothing.
     */
    public void switchTab(int checkedId) {
        switch (checkedId) {
            case R.id.home_tab_index://zhijie qiehuan
                tvTitle.setText(LoginManager.getInstance().getDefaultEnterpriseDesc());
                toolbar.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                switchFragment("index");
                break;
            case R.id.home_tab_product:
                tvTitle.setText("商品");
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitle.setTextColor(getResources().getColor(R.color.black));
                switchFragment("pro");
                break;
            case R.id.home_tab_gay:
                tvTitle.setText("伙伴");
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitle.setTextColor(getResources().getColor(R.color.black));
                switchFragment("gay");
                break;
            case R.id.home_tab_rep:
                tvTitle.setText("报表");
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                tvTitle.setTextColor(getResources().getColor(R.color.black));
                switchFragment("rep");
                break;
        }
    }

    /**
     * Looks up the container for tag, creates its fragment by reflection when none is stored,
     * shows it, and copies fragment and id into currentContainer. Any exception, including the
     * null container an unknown tag gives, is printed and the remaining steps are skipped.
     */
    public void switchFragment(String tag) {
        FragmentContainer container = (FragmentContainer) fragmentClassMap
                .get(tag);
        try {
            Fragment fragment = container.getFragment();
            if (fragment == null) {
                fragment = (Fragment) container.getFragmentClass().newInstance();
            }
            switchContent(fragment, true);
            // Storing the instance means later visits reuse it, so switchContent shows it instead
            // of adding it again.
            container.setFragment(fragment);
            currentContainer.setFragment(fragment);
            currentContainer.setId(container.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No presenter is used by this screen, so null goes back to the base class.
     */
    @Override
    protected BasePresenter initPresent() {
        return null;
    }

    /**
     * Butter Knife binding for the logout button, calling the same logOut as the click listener
     * set in initData.
     */
    @OnClick(R.id.btn_logout)
    public void onViewClicked() {
        logOut();
    }

    /**
     * Calls the logout service off the main thread. Status 1 shows the message and schedules
     * logOutSuccess, status -1 only shows the message, and other statuses do nothing; the re-login
     * callback calls logOut again.
     */
    public void logOut() {
        LoginService.getInstance().createLoginRestApi(context).logOut()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        logOut();
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                            logOutSuccess();
                        }
                        if (-1 == stringResponse.params.getStatus()) {
                            ToastUtil.showToast(context, stringResponse.params.getReturnMsg());
                        }
                    }

                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showToast(context, msg);
                    }
                });
    }

    /**
     * The Handler is created on the main thread, where _onNext runs, so after
     * GlobalConstant.showTime milliseconds it finishes this activity through AppManager and opens
     * the login screen there.
     */
    private void logOutSuccess() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                AppManager.getAppManager(context).finishActivity(MainActivity.this);
                startActivity(new Intent(context, LoginActivity.class));
            }
        }, GlobalConstant.showTime);
    }

    /**
     * Only delegates to BaseActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
