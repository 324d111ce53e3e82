/*
 * Binds the record list screen's date label, status label, two filter rows and RecyclerView into a
 * WithdrawListRecordActivity. Clicks on the two filter rows go to its onViewClicked(View) through
 * debouncing listeners. unbind clears the fields and listeners exactly once and throws if called
 * again.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class WithdrawListRecordActivity_ViewBinding implements Unbinder {
  private WithdrawListRecordActivity target;

  /**
   * References to the two clickable rows are kept so unbind can still remove their listeners after
   * the activity's fields are nulled.
   */
  private View clickViewBeginDate;

  private View clickViewStatus;

  public WithdrawListRecordActivity_ViewBinding(WithdrawListRecordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawListRecordActivity_ViewBinding(final WithdrawListRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_beginDate, "field 'tvBeginDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_beginDate, "field 'llBeginDate' and method 'onViewClicked'");
    target.llBeginDate = Utils.castView(view, R.id.ll_beginDate, "field 'llBeginDate'", LinearLayout.class);
    clickViewBeginDate = view;
    // Both rows share one handler, and the activity tells them apart by the id of the view it is
    // passed, either ll_beginDate or ll_status.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onViewClicked'");
    target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    clickViewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView has to be bound before the activity's initView runs, because initView sets
    // its layout manager and adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawListRecordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any second unbind call fail with IllegalStateException.
    this.target = null;

    target.tvBeginDate = null;
    target.llBeginDate = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.recyclerView = null;

    // Listeners are detached so the rows stop holding the anonymous listeners that capture the
    // activity.
    clickViewBeginDate.setOnClickListener(null);
    clickViewBeginDate = null;
    clickViewStatus.setOnClickListener(null);
    clickViewStatus = null;
  }
}
