/*
 * Binds the withdraw success screen's details button into a WithdrawSuccessActivity and calls its
 * no-argument onViewClicked when the button is tapped. The constructor looks up the button, stores
 * it in the activity's field and in a private reference, then attaches a debouncing listener.
 * unbind clears both the field and the listener and throws if it is called a second time.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  /**
   * Kept apart from the activity's field so unbind can remove the listener after that field is set
   * to null.
   */
  private View clickViewWithdrawDetails;

  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_withdraw_details, "field 'tvBtnWithdrawDetails' and method 'onViewClicked'");
    target.tvBtnWithdrawDetails = Utils.castView(view, R.id.tv_btn_withdraw_details, "field 'tvBtnWithdrawDetails'", TextView.class);
    clickViewWithdrawDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is dropped; this screen has
        // only one bound button.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else is what makes a repeated unbind throw.
    this.target = null;

    target.tvBtnWithdrawDetails = null;

    // The listener is detached so the button no longer holds the anonymous listener, which
    // captures the activity.
    clickViewWithdrawDetails.setOnClickListener(null);
    clickViewWithdrawDetails = null;
  }
}
