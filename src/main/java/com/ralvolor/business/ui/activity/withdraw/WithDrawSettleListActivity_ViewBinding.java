/*
 * Binds the five views of WithDrawSettleListActivity, looking each one up as required so a missing
 * id fails in the constructor. Only the begin-date row is clickable, and its click calls the
 * no-argument onViewClicked(), which opens the month picker. unbind() clears the activity's fields
 * and the row's listener, and throws if called a second time.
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

public class WithDrawSettleListActivity_ViewBinding implements Unbinder {
  private WithDrawSettleListActivity target;

  private View llBeginDateView;

  /**
   * Looks the views up under the window's decor view, so the content view must be set before this
   * constructor runs.
   */
  public WithDrawSettleListActivity_ViewBinding(WithDrawSettleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawSettleListActivity_ViewBinding(final WithDrawSettleListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_beginDate, "field 'tvBeginDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_beginDate, "field 'llBeginDate' and method 'onViewClicked'");
    target.llBeginDate = Utils.castView(view, R.id.ll_beginDate, "field 'llBeginDate'", LinearLayout.class);
    llBeginDateView = view;
    // The debouncing listener keeps quick repeat taps from each reaching onViewClicked and opening
    // another picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvHintSettleMoney = Utils.findRequiredViewAsType(source, R.id.tv_hint_settleMoney, "field 'tvHintSettleMoney'", TextView.class);
    target.tvSettleMoney = Utils.findRequiredViewAsType(source, R.id.tv_settleMoney, "field 'tvSettleMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithDrawSettleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginDate = null;
    target.llBeginDate = null;
    target.tvHintSettleMoney = null;
    target.tvSettleMoney = null;
    target.recyclerView = null;

    llBeginDateView.setOnClickListener(null);
    llBeginDateView = null;
  }
}
