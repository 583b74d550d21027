package com.ixdera.xzj.mvp.activity.enterprise;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity_ViewBinding;

/**
 * Looks up MemberEditActivity's views in the given source view and routes clicks on two of them to
 * onClick. unbind undoes both.
 */
public class MemberEditActivity_ViewBinding<T extends MemberEditActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each view with a click listener is also held here, so unbind can reach it after the target
   * fields are cleared.
   */
  private View viewRlDict;

  private View viewRlRole;

  @UiThread
  public MemberEditActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup is required, so a missing id or a view of another type fails here, naming the
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.person_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.person_tel, "field 'tvTel'", TextView.class);
    target.tvEnt = Utils.findRequiredViewAsType(source, R.id.person_ent, "field 'tvEnt'", TextView.class);
    target.tvDict = Utils.findRequiredViewAsType(source, R.id.person_dict, "field 'tvDict'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.person_role, "field 'tvRole'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dict, "field 'rlDict' and method 'onClick'");
    target.rlDict = Utils.castView(view, R.id.rl_dict, "field 'rlDict'", RelativeLayout.class);
    viewRlDict = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_role, "field 'rlRole' and method 'onClick'");
    target.rlRole = Utils.castView(view, R.id.rl_role, "field 'rlRole'", RelativeLayout.class);
    viewRlRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because super.unbind() clears this.target.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvEnt = null;
    target.tvDict = null;
    target.tvRole = null;
    target.rlDict = null;
    target.rlRole = null;

    // Listeners are removed so the views no longer reference the target.
    viewRlDict.setOnClickListener(null);
    viewRlDict = null;
    viewRlRole.setOnClickListener(null);
    viewRlRole = null;
  }
}
