/*
 * Connects WithdrawAccountActivity's view fields to views in its layout and routes tvAdd clicks to
 * onViewClicked; unbind reverses this.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

public class WithdrawAccountActivity_ViewBinding implements Unbinder {
  private WithdrawAccountActivity target;

  private View tvAddView;

  @UiThread
  public WithdrawAccountActivity_ViewBinding(WithdrawAccountActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAccountActivity_ViewBinding(final WithdrawAccountActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawAccountActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAdd = null;
    target.titleBar = null;

    // tvAddView is kept only so its click listener can be detached here.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
