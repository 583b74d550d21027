/*
 * Shows and hides a single app-wide modal loading dialog through static methods. showLoading
 * reuses the current AlertDialog while it belongs to the same context. Otherwise it dismisses that
 * dialog and builds a new one. dismiss tears the dialog down and clears both statics, so the next
 * call starts fresh.
 */
package com.ixdera.xzj.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ixdera.xzj.R;

import java.lang.ref.WeakReference;

/**
 * 自定义Loading框 
 */
public class LoadingDialog {
	
	/**
	 * One dialog is shared by all callers. A new one is built when the context changes or after
	 * dismiss().
	 */
	private static WeakReference<Context> contextReference;
	/**
	 * The shared dialog. It is null before the first showLoading and after dismiss.
	 */
	private static AlertDialog ad;
	
	/**
	 * 显示loading框
	 */
	public static void showLoading(Context activity) {
		// A cleared weak reference returns null, which never equals a non-null activity, so a
		// context that has been collected also gets a new dialog.
		if (contextReference == null || contextReference.get() != activity) {
			if (ad != null && ad.isShowing()) {
				ad.dismiss();
			}
			contextReference = new WeakReference<Context>(activity);
		    ad = new AlertDialog.Builder(activity).create();
		}
		// Not cancelable, so back presses and outside taps cannot close it; only dismiss() does.
		ad.setCancelable(false);
		if (!ad.isShowing()) {
			ad.show();
		} else {
			// Already visible, so the window was set up on the earlier show and is left as it is.
			return;
		}
		Window window = ad.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Set after show(), because AlertDialog installs its own layout when it is first shown and
		// would replace a content view set earlier.
		window.setContentView(R.layout.custom_loading_view);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setAttributes(lp);
	}
	
	public static void dismiss() {
		System.out.println("ad" + ad);
		if (ad != null && ad.isShowing()) {
			ad.dismiss();
		}
		// Cleared even when nothing was showing, so the next showLoading always builds a new
		// dialog.
		ad = null;
		contextReference = null;
	}

	public static boolean isShowing() {
		return ad != null && ad.isShowing();
	}
	
}
