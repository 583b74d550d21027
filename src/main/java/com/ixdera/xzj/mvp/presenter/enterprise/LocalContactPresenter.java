/*
 * Reads the device's phone contacts after a READ_CONTACTS permission request, then drops contacts
 * that match given organisation entries. It sorts the rest by pinyin and shows them, and it can
 * also post a batch invite built by the view. The read path runs getPhones, filterData, sortPinyin
 * and showAddressList in that order inside one try block, so any exception skips the view update.
 * The import path is a single JSON request whose status 1 triggers importSuccess.
 */
package com.ixdera.xzj.mvp.presenter.enterprise;

import android.Manifest;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.ixdera.datamanager.db.entry.Phone;
import com.ixdera.datamanager.db.entry.entprise.BatchInviteVo;
import com.ixdera.datamanager.db.entry.entprise.EntOrgVo;
import com.ixdera.net.base.Response;
import com.ixdera.utils.PinYinUtil;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.enterprise.LocalContactContract;
import com.ixdera.xzj.mvp.model.enterprise.EnterpriseService;
import com.ixdera.xzj.net.RxSubscriber;
import com.ixdera.xzj.net.base.ReLogin;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocalContactPresenter extends BasePresenter<LocalContactContract.Model, LocalContactContract.View> {

    public LocalContactPresenter(BaseActivity context, LocalContactContract.View rootView) {
        super(rootView);
        this.context = context;
    }


    /**
     * The list is only passed through to filterData; its entries are the contacts to leave out of
     * the result.
     */
    public void getLocalContract(final List<EntOrgVo> list) {
        mRootView.getRxPermissions().request(Manifest.permission.READ_CONTACTS).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed permission request is only printed, and the view receives no contact
                // list.
                e.printStackTrace();
            }

            @Override
            public void onNext(Boolean granted) {
                getPhones(list);
            }
        });
    }


    /**
     * Builds Phone objects from the phone data rows in SORT_KEY_PRIMARY order, keeping a row only
     * when both name and number are present. It returns the final list, or null if anything threw.
     * Each row is one phone number, so a contact with two numbers yields two entries.
     */
    private List<Phone> getPhones(List<EntOrgVo> list_filter) {
        List<Phone> list = null;
        try {
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            //查询语句，
            String[] projection = {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
            };
            //联合API查询多个表的信息，其中ContactsContract.CommonDataKinds.Phone.NUMBER为电话号码字段
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
            //  使用ContentProvider通过URI获取原始联系人数据
            list = new ArrayList<>();
            //循环遍历
            try {
            while (cursor.moveToNext()) {
                //获取联系人名字
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                //获取联系人号码
                String rawNum = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Trims the number and removes every space character, so " 12 34 56 " becomes
                // "123456"; other separators such as dashes stay.
                String Num = rawNum == null ? null : rawNum.trim().replaceAll(" ", "");
                Phone contactsInfo = new Phone(name, Num);

                // Rows without a display name or number are skipped.
                if (name != null && Num != null) {
                    list.add(contactsInfo);
                }
            }
            } finally {
                // Closed in finally so the cursor is released even if reading a row throws.
                cursor.close();
            }
            // Filtering runs before sorting, so pinyin is only computed for contacts that will be
            // shown.
            filterData(list, list_filter);
            sortPinyin(list);
            mRootView.showAddressList(list);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the method returns null, and showAddressList has not been called.
            list = null;
        }

        return list;
    }

    /**
     * For each filter entry, removes the first contact whose name equals the entry's orgDesc and
     * whose number equals its telephone, then moves on to the next entry. With contacts A/1, A/1
     * and one filter entry A/1, one A/1 remains. The comparison is exact, so a telephone stored
     * with spaces will not match a number that was stripped of them.
     */
    private void filterData(List<Phone> list, List<EntOrgVo> list_filter) {
        if (list_filter != null && list_filter.size() > 0) {
            if (list.size() > 0) {
                for (int i = 0; i < list_filter.size(); i++) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getName().equals(list_filter.get(i).getOrgDesc())
                                && list.get(j).getTel_number().equals(list_filter.get(i).getTelephone())) {
                            // Breaking right after remove stops the index loop from walking the
                            // list it just shrank.
                            list.remove(j);
                            break;
                        }
                    }

                }
            }
        }


    }

    //按照名字 字母顺序 排序
    private void sortPinyin(List<Phone> list) {
        // Each Phone gets its pinyin name before Collections.sort orders the list by Phone's own
        // natural order.
        if (list != null && list.size() > 0) {
            for (Phone sortModel : list) {
                String pinyin = PinYinUtil.getPinYin(sortModel.getName());
                sortModel.setName_Pinyin(pinyin);
            }
        }
        Collections.sort(list);
        // After sorting, entries whose pinyin is "#" are collected and moved to the end in their
        // sorted order, so [#x, a, b] becomes [a, b, #x].
        List<Phone> specialList = new ArrayList<Phone>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName_Pinyin().equals("#")) {
                specialList.add(list.get(i));
            }
        }
        if (specialList.size() != 0) {
            list.removeAll(specialList);
            list.addAll(list.size(), specialList);
        }
    }


    /**
     * Posts the view-built BatchInviteVo as JSON to the contact import endpoint and re-runs with
     * it after re-login. A status other than 1 shows returnMsg.
     */
    public void importOrg(final BatchInviteVo batchInviteVo) {
        Gson gson = new Gson();
        EnterpriseService.getInstance().createRESTApi(context)
                .importFromContat(gson.toJson(batchInviteVo))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<Response<String>>(context, new ReLogin.OnLoginSuccess() {
                    @Override
                    public void isSuccess() {
                        importOrg(batchInviteVo);
                    }
                }) {
                    @Override
                    public void _onNext(Response<String> stringResponse) {
                        if (1 == (stringResponse.params.getStatus())) {
                            mRootView.importSuccess();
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
}
