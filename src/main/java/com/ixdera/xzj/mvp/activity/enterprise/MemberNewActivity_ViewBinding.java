/*
 * Connects MemberNewActivity's view fields to the views in its layout and later releases them. The
 * constructor first runs the base binding, then finds each view by id in source and casts it to
 * the field's type, failing with a message that names the field when a view is missing. unbind
 * lets the base class release its state, then sets each field back to null so the activity no
 * longer holds those views.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * 添加成员界面
 * 
 */
public class MemberNewActivity_ViewBinding<T extends MemberNewActivity> extends BaseActivity_ViewBinding<T> {
	@UiThread
	public MemberNewActivity_ViewBinding(T target, View source) {
		super(target, source);

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
		target.btnInv = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInv'", Button.class);
		target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phoneNo, "field 'tvPhoneNo'", TextView.class);

	}

	@Override
	public void unbind() {
		T target = this.target;

		super.unbind();

		target.toolbar = null;
		target.tvTitle = null;
		target.etTel = null;
		target.btnInv = null;
		target.tvPhoneNo = null;
	}
}
