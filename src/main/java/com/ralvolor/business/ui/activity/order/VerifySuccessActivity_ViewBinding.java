/*
 * Finds the detail and list buttons, stores them in the activity's fields and sends a click on
 * either to onViewClicked with the clicked view, which picks the event by id. unbind clears both
 * fields and listeners and throws on a second call.
 */
package com.ralvolor.business.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class VerifySuccessActivity_ViewBinding implements Unbinder {
  private VerifySuccessActivity target;

  /**
   * Both button views are kept here so unbind can remove their listeners.
   */
  private View tvBtnOrderDetailView;

  private View tvBtnOrderListView;

  public VerifySuccessActivity_ViewBinding(VerifySuccessActivity target) {
    // The decor view is the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VerifySuccessActivity_ViewBinding(final VerifySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_order_detail, "field 'tvBtnOrderDetail' and method 'onViewClicked'");
    target.tvBtnOrderDetail = Utils.castView(view, R.id.tv_btn_order_detail, "field 'tvBtnOrderDetail'", TextView.class);
    tvBtnOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can compare its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_order_list, "field 'tvBtnOrderList' and method 'onViewClicked'");
    target.tvBtnOrderList = Utils.castView(view, R.id.tv_btn_order_list, "field 'tvBtnOrderList'", TextView.class);
    tvBtnOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debounce is shared by all such listeners: once one button fires, a click on the other
      // before the next main-thread pass is dropped.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnOrderDetail = null;
    target.tvBtnOrderList = null;

    tvBtnOrderDetailView.setOnClickListener(null);
    tvBtnOrderDetailView = null;
    tvBtnOrderListView.setOnClickListener(null);
    tvBtnOrderListView = null;
  }
}
