/*
 * Binds the views of the verification-code screen onto AddAccountVerifyMsgActivity and sends
 * clicks on the code button and the next button to its onViewClicked(View), which must tell them
 * apart by view id. The constructor looks up every view at once, so a layout missing any of the
 * four ids fails there. unbind() later undoes each field assignment and listener, and it can run
 * only once per binding.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TextViewCountDownView;
import com.ralvolor.business.R;

public class AddAccountVerifyMsgActivity_ViewBinding implements Unbinder {
  private AddAccountVerifyMsgActivity target;

  private View tvBtnCodeView;

  private View tvBtnNextView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public AddAccountVerifyMsgActivity_ViewBinding(AddAccountVerifyMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountVerifyMsgActivity_ViewBinding(final AddAccountVerifyMsgActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // The raw view is kept in a field so unbind can detach its listener after the typed field has
    // been cleared.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextViewCountDownView.class);
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "field 'tvBtnNext' and method 'onViewClicked'");
    target.tvBtnNext = Utils.castView(view, R.id.tv_btn_next, "field 'tvBtnNext'", TextView.class);
    tvBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountVerifyMsgActivity target = this.target;
    // Clearing target first means a second call finds it null and throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.editCode = null;
    target.tvBtnCode = null;
    target.tvBtnNext = null;

    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnNextView.setOnClickListener(null);
    tvBtnNextView = null;
  }
}
