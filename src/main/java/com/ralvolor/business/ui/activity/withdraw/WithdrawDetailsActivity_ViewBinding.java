/*
 * Binds each view field of WithdrawDetailsActivity to its view in the layout, and clears them all
 * again in unbind.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class WithdrawDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear this same activity's fields; unbind sets it to null.
   */
  private WithdrawDetailsActivity target;

  @UiThread
  public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, so
    // this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws at bind time instead
    // of leaving a null field. The description string names the field in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvErrRemark = Utils.findRequiredViewAsType(source, R.id.tv_err_remark, "field 'tvErrRemark'", TextView.class);
    target.llErrRemark = Utils.findRequiredViewAsType(source, R.id.ll_err_remark, "field 'llErrRemark'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actualMoney, "field 'tvActualMoney'", TextView.class);
    target.llActualMoney = Utils.findRequiredViewAsType(source, R.id.ll_actualMoney, "field 'llActualMoney'", LinearLayout.class);
    target.tvMakeDate = Utils.findRequiredViewAsType(source, R.id.tv_makeDate, "field 'tvMakeDate'", TextView.class);
    target.llMakeDate = Utils.findRequiredViewAsType(source, R.id.ll_makeDate, "field 'llMakeDate'", LinearLayout.class);
    target.tvHandleDate = Utils.findRequiredViewAsType(source, R.id.tv_handleDate, "field 'tvHandleDate'", TextView.class);
    target.llHandleDate = Utils.findRequiredViewAsType(source, R.id.ll_handleDate, "field 'llHandleDate'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.llOrderNo = Utils.findRequiredViewAsType(source, R.id.ll_orderNo, "field 'llOrderNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailsActivity target = this.target;
    // Calling unbind a second time throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so it holds none after
    // unbind.
    target.tvStatus = null;
    target.tvMoney = null;
    target.tvErrRemark = null;
    target.llErrRemark = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.tvActualMoney = null;
    target.llActualMoney = null;
    target.tvMakeDate = null;
    target.llMakeDate = null;
    target.tvHandleDate = null;
    target.llHandleDate = null;
    target.tvOrderNo = null;
    target.llOrderNo = null;
  }
}
