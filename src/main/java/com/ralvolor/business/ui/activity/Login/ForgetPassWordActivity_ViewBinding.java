/*
 * Finds the views in the window's decor view and assigns them to the activity's fields. Both
 * buttons route their clicks to onViewClicked through DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind undoes all of it, nulling the fields and detaching the listeners, and it
 * may run only once.
 */
package com.ralvolor.business.ui.activity.Login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TextViewCountDownView;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

/**
 * ChangePAWActivity has no bindings of its own: ButterKnife binds it through this class.
 */
public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  private View tvBtnCodeView;

  private View tvBtnNextView;

  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    // Otherwise the required views are missing and findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // A single lookup serves both the field and the click listener. castView throws if the view is
    // not a TextViewCountDownView.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextViewCountDownView.class);
    // Kept so that unbind can still reach the button after the activity's field has been nulled.
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for tv_btn_next, so tvBtnNextView is the only reference unbind has
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_btn_next, "method 'onViewClicked'");
    tvBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvBtnCode = null;

    // The listeners capture target, so detaching them drops the last references this binding holds
    // to the activity.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnNextView.setOnClickListener(null);
    tvBtnNextView = null;
  }
}
