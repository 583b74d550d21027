/*
 * Takes a mobile number, typed or picked from the contacts, and sends either a member invitation
 * or, when opened with "IsBind" true, a customer ("C") or supplier ("V") binding request through
 * MemberPresenter. The "bind_type" and "orgId" extras choose the binding target. Picking a number
 * checks READ_CONTACTS on API 23 and above, then opens the contact picker; onActivityResult puts
 * the contact's first phone number into the field. When the presenter reports success through
 * sendSuc, the screen returns RESULT_OK to its caller and closes.
 */
package com.ixdera.xzj.mvp.activity.enterprise;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.utils.DoubleClickUtils;
import com.ixdera.utils.RegularUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.mvp.contract.enterprise.MemberContract;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.MemberPresenter;
import com.ixdera.xzj.utils.ToastUtil;

/**
 * 添加成员界面
 * 
 */
public class MemberNewActivity extends BaseActivity<MemberPresenter> implements
		MemberContract.View {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.et_tel)
	EditText etTel;
	@BindView(R.id.btn_invite)
	Button btnInv;
	@BindView(R.id.tv_phoneNo)
	TextView tvPhoneNo;

	/**
	 * These defaults are replaced in initData; getStringExtra returns null for a missing extra, so
	 * bind_type and orgId can be null afterwards.
	 */
	private boolean isBind = false;
	private String bind_type = "C";
	private String orgId = "";

	@Override
	protected int initView() {
		return R.layout.activity_member_new;
	}

	@Override
	protected void initData() {

		// 初始化titlebar
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		isBind = getIntent().getBooleanExtra("IsBind", false);
		bind_type = getIntent().getStringExtra("bind_type");
		orgId = getIntent().getStringExtra("orgId");

		if(isBind){//关联公司
			tvTitle.setText("关联公司");
		}else{
			tvTitle.setText("成员邀请");
		}

		btnInv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rapid repeat taps are ignored, so one tap sends at most one request.
				if (!DoubleClickUtils.isFastDoubleClick()) {// 防多次点击
					if (!StringUtils.isEmpty(etTel.getText().toString())) {
						// The number is checked after trimming and removing inner spaces; for
						// example "138 1234 5678" is checked as "13812345678", the same form that
						// is sent below.
						if (!RegularUtils.isMobileExact(etTel.getText()
								.toString().trim().replaceAll(" ", ""))) {
							ToastUtil.showToast(context, "请输入正确的手机号！");
						} else {
							PlaUserInviteVo plaUserInviteVo = new PlaUserInviteVo();
							plaUserInviteVo
									.setEnterpriseCode(LoginManager.getInstance().getDefaultEnterpriseCode());
							plaUserInviteVo.setBeInviteMobile(etTel.getText()
									.toString().trim().replaceAll(" ", ""));
							plaUserInviteVo.setPlaUserId(LoginManager.getInstance()
									.getUser().getPlaUserId());
							if (!isBind) {
								// 邀请成员
								mPresenter.sendInviteMsg(plaUserInviteVo);
							} else {// 关联公司
								// When bind_type is null or neither "C" nor "V", no request is
								// sent and no message is shown.
								if (bind_type != null && bind_type.equals("C")) {// 添加客户企业
									plaUserInviteVo.setOrgId(orgId);
									plaUserInviteVo.setTarger("C");
									mPresenter.sendCusBindMsg(plaUserInviteVo);
								} else if (bind_type != null && bind_type.equals("V")) {// 添加供应商企业
									plaUserInviteVo.setOrgId(orgId);
									plaUserInviteVo.setTarger("V");
									mPresenter.sendVenBindMsg(plaUserInviteVo);
								}

							}
						}
					} else {
						ToastUtil.showToast(context, "请输入手机号码");
					}
				}
			}
		});

		tvPhoneNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getPhone();
			}
		});
	}

	@Override
	protected MemberPresenter initPresent() {
		return new MemberPresenter(context, this);
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showMessage(String message) {
		ToastUtil.showToast(context, message);
	}

	@Override
	public void launchActivity(Intent intent) {
		startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}

	@Override
	public RxPermissions getRxPermissions() {
		return null;
	}

	@Override
	public void sendSuc() {
		// The result is set before finishing so the caller receives RESULT_OK.
		setResult(RESULT_OK);
		killMyself();
	}

	private void getPhone() {
		// Runtime permission checks apply only from API 23; on older versions the permission is
		// granted at install, so the picker opens directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int checkPermission = checkSelfPermission(Manifest.permission.READ_CONTACTS);
			if (checkPermission != PackageManager.PERMISSION_GRANTED) {
				// Request code 2 is matched in onRequestPermissionsResult, which opens the picker
				// only if the permission was granted; a denial does nothing.
				requestPermissions(new String[] { Manifest.permission.READ_CONTACTS },
						2);
			} else {// 已授权
				launchContactPage();
			}
		} else {
			launchContactPage();
		}
	}

	private void launchContactPage() {
		Uri uri = Uri.parse("content://contacts/people");
		Intent intent = new Intent(Intent.ACTION_PICK, uri);
		// Request code 0 is the only case handled in onActivityResult.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code is not checked; a null data intent is skipped instead.
		switch (requestCode) {
		case 0:
			if (data != null) {
				Uri uri_Search = data.getData();
				String[] contacts = getPhoneContacts(uri_Search);
				// A non-null result always has length 2, so this check only excludes null.
				if (contacts != null && contacts.length > 0) {
					// Index 1 holds the phone number; it stays null when the phone query returned
					// no cursor or no rows.
					etTel.setText(contacts[1]);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == 2 && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			launchContactPage();
		}
	}

	/**
	 * Reads the display name and _ID from the first row of the picked contact, then queries the
	 * phone table for rows with that CONTACT_ID and keeps the first NUMBER. It returns null only
	 * when the first query yields no cursor; otherwise index 0 holds the name, which the caller
	 * does not use, and index 1 holds the number or null.
	 */
	private String[] getPhoneContacts(Uri uri) throws IndexOutOfBoundsException {
		String[] contact = new String[2];
		// 得到ContentResolver对象
		ContentResolver cr = getContentResolver();
		// 取得电话本中开始一项的光标
		Cursor cursor = cr.query(uri, null, null, null, null);

		if (cursor != null) {
			try {
			cursor.moveToFirst();
			// 取得联系人姓名
			int nameFieldColumnIndex = cursor
					.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
			contact[0] = cursor.getString(nameFieldColumnIndex);
			// 取得电话号码
			String ContactId = cursor.getString(cursor
					.getColumnIndex(ContactsContract.Contacts._ID));
			// The contact id is put directly into the selection string, matching phone rows whose
			// CONTACT_ID equals it.
			Cursor phone = cr.query(
					ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID
							+ "=" + ContactId, null, null);
			if (phone != null) {
				if (phone.moveToFirst()) {
					contact[1] = phone.getString(phone
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				}
				phone.close();
			}
			} finally {
				cursor.close();
			}
		} else {
			return null;
		}
		return contact;
	}
}
