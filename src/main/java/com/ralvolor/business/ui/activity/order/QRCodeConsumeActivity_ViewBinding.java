/*
 * Puts six order-detail text views and the consume button into the activity's fields and wires
 * only the button, to a debounced call of onViewClicked. unbind sets all seven fields to null,
 * removes the button's listener and throws if called a second time.
 */
package com.ralvolor.business.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class QRCodeConsumeActivity_ViewBinding implements Unbinder {
  private QRCodeConsumeActivity target;

  /**
   * The only view kept here, since only the button has a listener to remove.
   */
  private View tvBtnConsumeView;

  public QRCodeConsumeActivity_ViewBinding(QRCodeConsumeActivity target) {
    // The search starts at the decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeConsumeActivity_ViewBinding(final QRCodeConsumeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so all order views
    // are non-null once the constructor returns.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvMakeDate = Utils.findRequiredViewAsType(source, R.id.tv_make_date, "field 'tvMakeDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_consume, "field 'tvBtnConsume' and method 'onViewClicked'");
    target.tvBtnConsume = Utils.castView(view, R.id.tv_btn_consume, "field 'tvBtnConsume'", TextView.class);
    tvBtnConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a second call throw instead of clearing twice.
    this.target = null;

    target.tvOrderNo = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvCustomerName = null;
    target.tvMakeDate = null;
    target.tvStatus = null;
    target.tvBtnConsume = null;

    tvBtnConsumeView.setOnClickListener(null);
    tvBtnConsumeView = null;
  }
}
