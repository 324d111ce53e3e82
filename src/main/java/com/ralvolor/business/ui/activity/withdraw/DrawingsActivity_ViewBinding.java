/*
 * Binds DrawingsActivity's six views and sends clicks on the account row, the submit button and
 * the explain button to its onViewClicked(View), which switches on the clicked view's id. Each
 * lookup is required, so a layout lacking any of these ids fails in the constructor rather than
 * later. The three clickable views are held separately so unbind() can remove their listeners
 * after clearing the activity's fields.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class DrawingsActivity_ViewBinding implements Unbinder {
  private DrawingsActivity target;

  private View llAccountView;

  private View tvBtnSubmitView;

  private View tvBtnExplainView;

  public DrawingsActivity_ViewBinding(DrawingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrawingsActivity_ViewBinding(final DrawingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvDefaultAccount = Utils.findRequiredViewAsType(source, R.id.tv_default_account, "field 'tvDefaultAccount'", TextView.class);
    // Each clickable view gets its own listener. The debouncing base class suppresses a repeat
    // click delivered in quick succession, so a fast double tap is not passed on twice.
    view = Utils.findRequiredView(source, R.id.ll_account, "field 'llAccount' and method 'onViewClicked'");
    target.llAccount = Utils.castView(view, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCanWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tvCanWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "field 'tvBtnSubmit' and method 'onViewClicked'");
    target.tvBtnSubmit = Utils.castView(view, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_explain, "field 'tvBtnExplain' and method 'onViewClicked'");
    target.tvBtnExplain = Utils.castView(view, R.id.tv_btn_explain, "field 'tvBtnExplain'", TextView.class);
    tvBtnExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DrawingsActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than null the fields again.
    // Afterwards the activity's view fields are null, so code running after unbind must not touch
    // them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefaultAccount = null;
    target.llAccount = null;
    target.tvMoney = null;
    target.tvCanWithdraw = null;
    target.tvBtnSubmit = null;
    target.tvBtnExplain = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold inside the still-existing views.
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
    tvBtnExplainView.setOnClickListener(null);
    tvBtnExplainView = null;
  }
}
