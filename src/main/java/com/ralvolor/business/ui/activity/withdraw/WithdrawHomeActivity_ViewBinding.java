/*
 * Connects the withdraw home screen's views to the fields of a WithdrawHomeActivity and sends
 * clicks on four of them to its onViewClicked(View). The two-argument constructor looks up each
 * view under the given root by id and casts it to its field's type. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. unbind reverses all of this
 * and may run only once per binding.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

public class WithdrawHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private WithdrawHomeActivity target;

  /**
   * Clickable views are held here as well as in the activity's fields because unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View clickViewReturnsDetailed;

  private View clickViewWithdraw;

  private View clickViewRecord;

  private View clickViewAccount;

  public WithdrawHomeActivity_ViewBinding(WithdrawHomeActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawHomeActivity_ViewBinding(final WithdrawHomeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    // If the id is missing from the layout, the lookup fails and its error message uses this
    // description, which names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_btn_returns_detailed, "field 'tvBtnReturnsDetailed' and method 'onViewClicked'");
    target.tvBtnReturnsDetailed = Utils.castView(view, R.id.tv_btn_returns_detailed, "field 'tvBtnReturnsDetailed'", TextView.class);
    clickViewReturnsDetailed = view;
    // All four listeners call the same onViewClicked(View), so the activity has to tell the
    // buttons apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views are looked up and cast in one step, and no listener or extra
    // reference is kept for them.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCashWithdrawMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_cashWithdrawMoneySum, "field 'tvCashWithdrawMoneySum'", TextView.class);
    target.tvBalanceSum = Utils.findRequiredViewAsType(source, R.id.tv_balanceSum, "field 'tvBalanceSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_withdraw, "field 'tvBtnWithdraw' and method 'onViewClicked'");
    target.tvBtnWithdraw = Utils.castView(view, R.id.tv_btn_withdraw, "field 'tvBtnWithdraw'", TextView.class);
    clickViewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCashWithdrawingMoney = Utils.findRequiredViewAsType(source, R.id.tv_cashWithdrawingMoney, "field 'tvCashWithdrawingMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_record, "field 'llBtnRecord' and method 'onViewClicked'");
    target.llBtnRecord = Utils.castView(view, R.id.ll_btn_record, "field 'llBtnRecord'", LinearLayout.class);
    clickViewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_account, "field 'llBtnAccount' and method 'onViewClicked'");
    target.llBtnAccount = Utils.castView(view, R.id.ll_btn_account, "field 'llBtnAccount'", LinearLayout.class);
    clickViewAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any other work, so a second call sees
    // null and throws instead of clearing twice.
    WithdrawHomeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBar = null;
    target.tvBtnReturnsDetailed = null;
    target.tvBalance = null;
    target.tvCashWithdrawMoneySum = null;
    target.tvBalanceSum = null;
    target.tvBtnWithdraw = null;
    target.tvCashWithdrawingMoney = null;
    target.llBtnRecord = null;
    target.llBtnAccount = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captures the activity.
    clickViewReturnsDetailed.setOnClickListener(null);
    clickViewReturnsDetailed = null;
    clickViewWithdraw.setOnClickListener(null);
    clickViewWithdraw = null;
    clickViewRecord.setOnClickListener(null);
    clickViewRecord = null;
    clickViewAccount.setOnClickListener(null);
    clickViewAccount = null;
  }
}
