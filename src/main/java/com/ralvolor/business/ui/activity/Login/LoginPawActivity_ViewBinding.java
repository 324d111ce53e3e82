/*
 * Binds the login page. A long press on the logo calls onLongClick and returns its result, and
 * three fields are assigned. Four text views send debounced clicks to onViewClicked, which tells
 * them apart by id. Every view reference is kept so that unbind can detach each listener.
 */
package com.ralvolor.business.ui.activity.Login;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class LoginPawActivity_ViewBinding implements Unbinder {
  private LoginPawActivity target;

  private View imgLogoView;

  private View tvHistoryView;

  private View tvBtnLoginView;

  private View tvRegisterView;

  private View tvForgetPawView;

  public LoginPawActivity_ViewBinding(LoginPawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPawActivity_ViewBinding(final LoginPawActivity target, View source) {
    this.target = target;

    View view;
    // The long press uses a plain OnLongClickListener with no debouncing and passes the activity's
    // boolean back to the view.
    view = Utils.findRequiredView(source, R.id.img_logo, "method 'onLongClick'");
    imgLogoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    // These ids must exist in activity_login_paw, or binding throws.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // None of these four buttons has a field on the activity, so the View fields here are their
    // only references.
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_login, "method 'onViewClicked'");
    tvBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_paw, "method 'onViewClicked'");
    tvForgetPawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPawActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.recyclerView = null;
    target.editPassword = null;

    // Each listener captures target, so detaching all five releases this binding's hold on the
    // activity.
    imgLogoView.setOnLongClickListener(null);
    imgLogoView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvBtnLoginView.setOnClickListener(null);
    tvBtnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPawView.setOnClickListener(null);
    tvForgetPawView = null;
  }
}
