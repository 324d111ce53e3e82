/*
 * Wires both type rows of AddAccountChoiceTypeActivity to its single onViewClicked, which tells
 * the rows apart by view id. Neither row is stored in an activity field. The views are kept here
 * only so unbind can clear their click listeners.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class AddAccountChoiceTypeActivity_ViewBinding implements Unbinder {
  private AddAccountChoiceTypeActivity target;

  private View viewTypeYh;

  private View viewTypeZfb;

  public AddAccountChoiceTypeActivity_ViewBinding(AddAccountChoiceTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountChoiceTypeActivity_ViewBinding(final AddAccountChoiceTypeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_type_YH, "method 'onViewClicked'");
    viewTypeYh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which gives onViewClicked the id it switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_type_ZFB, "method 'onViewClicked'");
    viewTypeZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAccountChoiceTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any second unbind throw at the check above.
    this.target = null;

    viewTypeYh.setOnClickListener(null);
    viewTypeYh = null;
    viewTypeZfb.setOnClickListener(null);
    viewTypeZfb = null;
  }
}
