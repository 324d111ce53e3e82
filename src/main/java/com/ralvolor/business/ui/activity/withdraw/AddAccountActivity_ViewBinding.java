/*
 * Binds AddAccountActivity's two ViewStubs and confirm button from the root view and sends confirm
 * clicks to onViewClicked. The button view is also kept in viewBtnConfirm so that unbind can
 * detach its listener. The required lookups throw when an id is missing or the view has the wrong
 * class.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  private AddAccountActivity target;

  private View viewBtnConfirm;

  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    target.viewStubBank = Utils.findRequiredViewAsType(source, R.id.viewStub_bank, "field 'viewStubBank'", ViewStub.class);
    target.viewStubZfb = Utils.findRequiredViewAsType(source, R.id.viewStub_zfb, "field 'viewStubZfb'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "field 'tvBtnConfirm' and method 'onViewClicked'");
    target.tvBtnConfirm = Utils.castView(view, R.id.tv_btn_confirm, "field 'tvBtnConfirm'", TextView.class);
    viewBtnConfirm = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStubBank = null;
    target.viewStubZfb = null;
    target.tvBtnConfirm = null;

    // Detaching the listener releases the reference it holds to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
