/*
 * Binds the register page. It assigns four fields and routes debounced clicks from the code and
 * register buttons to onViewClicked. unbind nulls the fields, detaches both listeners and may run
 * only once.
 */
package com.ralvolor.business.ui.activity.Login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TextViewCountDownView;
import com.ralvolor.business.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View tvBtnCodeView;

  private View tvBtnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // A single lookup serves both the tvBtnCode field and its click listener. castView throws if
    // the view is not a TextViewCountDownView.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextViewCountDownView.class);
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // The register button has no field on the activity, so tvBtnRegisterView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "method 'onViewClicked'");
    tvBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.tvBtnCode = null;
    target.editPassword = null;

    // The listeners capture target, so detaching them releases this binding's hold on the
    // activity.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnRegisterView.setOnClickListener(null);
    tvBtnRegisterView = null;
  }
}
