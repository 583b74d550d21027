/*
 * Binds the print-settings layout to a PrintSettingActivity by looking up each view by id, storing
 * it in the activity's fields, and routing clicks on four rows (confirm, ticket title, paper size
 * and printer connect) to the activity's onViewClicked(View). The constructor does all lookups and
 * listener wiring in one pass on the UI thread. unbind() undoes it: it clears every field it set
 * and detaches the four listeners through the view references kept in this class.
 */
package com.ixdera.xzj.mvp.activity.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

public class PrintSettingActivity_ViewBinding<T extends PrintSettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the confirm row so unbind() can detach its listener; the three fields below do the same
   * for the other clickable rows.
   */
  private View view2131755145;

  private View view2131755400;

  private View view2131755403;

  private View view2131755405;

  @UiThread
  public PrintSettingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type, and
    // the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The lookup is split from the cast because this view is both a field and a click target, so
    // the untyped reference is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onViewClicked'");
    target.llConfirm = Utils.castView(view, R.id.ll_confirm, "field 'llConfirm'", LinearLayout.class);
    view2131755145 = view;
    // The anonymous listener captures target, which is why unbind() must remove it; the clicked
    // view is passed on so onViewClicked can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llPrintNum = Utils.findRequiredViewAsType(source, R.id.ll_print_num, "field 'llPrintNum'", LinearLayout.class);
    target.cbSlipPrint = Utils.findRequiredViewAsType(source, R.id.iv_slip_print, "field 'cbSlipPrint'", CheckBox.class);
    // The local view is reused for each subsequent clickable row.
    view = Utils.findRequiredView(source, R.id.ll_ticket_title, "field 'llTicketTitle' and method 'onViewClicked'");
    target.llTicketTitle = Utils.castView(view, R.id.ll_ticket_title, "field 'llTicketTitle'", LinearLayout.class);
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These fields are EditTexts despite their tv prefix.
    target.tvPageHead = Utils.findRequiredViewAsType(source, R.id.et_page_head, "field 'tvPageHead'", EditText.class);
    target.tvPageFoot = Utils.findRequiredViewAsType(source, R.id.et_page_foot, "field 'tvPageFoot'", EditText.class);
    target.tvPaperSize = Utils.findRequiredViewAsType(source, R.id.tv_paper_size, "field 'tvPaperSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pager_size, "field 'llPagerSize' and method 'onViewClicked'");
    target.llPagerSize = Utils.castView(view, R.id.ll_pager_size, "field 'llPagerSize'", LinearLayout.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrintNum = Utils.findRequiredViewAsType(source, R.id.et_print_num, "field 'tvPrintNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_printer_connect, "field 'llPrinterConnect' and method 'onViewClicked'");
    target.llPrinterConnect = Utils.castView(view, R.id.ll_printer_connect, "field 'llPrinterConnect'", LinearLayout.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() so the fields below can still be
    // cleared.
    T target = this.target;
    super.unbind();

    target.toolbarTitle = null;
    target.llConfirm = null;
    target.toolbar = null;
    target.llPrinterConnect = null;
    target.cbSlipPrint = null;
    target.llTicketTitle = null;
    target.tvPageHead = null;
    target.tvPageFoot = null;
    target.tvPaperSize = null;
    target.llPagerSize = null;
    target.tvPrintNum = null;
    target.llPrintNum = null;

    // Detaching the listeners drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    view2131755145.setOnClickListener(null);
    view2131755145 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
  }
}
