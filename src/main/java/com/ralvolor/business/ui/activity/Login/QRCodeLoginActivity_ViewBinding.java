/*
 * Binds the scan-login page. The confirm and cancel buttons send debounced clicks to
 * onViewClicked, and the activity gets no view fields. unbind only detaches the two listeners and
 * clears the target, and it may run only once.
 */
package com.ralvolor.business.ui.activity.Login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class QRCodeLoginActivity_ViewBinding implements Unbinder {
  private QRCodeLoginActivity target;

  private View tvBtnConfirmView;

  private View tvBtnCancelView;

  public QRCodeLoginActivity_ViewBinding(QRCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeLoginActivity_ViewBinding(final QRCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // The activity has no field for this button, so tvBtnConfirmView is the only reference unbind
    // has to it.
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'onViewClicked'");
    tvBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    tvBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeLoginActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // There are no activity fields to null here, only the two listeners that capture target.
    tvBtnConfirmView.setOnClickListener(null);
    tvBtnConfirmView = null;
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
  }
}
