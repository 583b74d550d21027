/*
 * Keeps a Context and the view for the phone number screen. It defines no requests or logic of its
 * own.
 */
package com.ixdera.xzj.mvp.presenter.account;

import android.content.Context;

import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.mvp.contract.account.PhoneNumberContract;

public class PhoneNumberPresenter extends BasePresenter<PhoneNumberContract.Model, PhoneNumberContract.View> {
    private Context context;

    public PhoneNumberPresenter(Context context, PhoneNumberContract.View rootView) {
        super(rootView);
        this.context = context;
    }
}
