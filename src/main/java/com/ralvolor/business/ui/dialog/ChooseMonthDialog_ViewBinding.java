/*
 * Looks up ChooseMonthDialog's title, cancel, confirm and picker views by id and stores them in
 * the dialog's fields. Clicks on cancel and confirm are routed to the dialog's onViewClicked. The
 * two clickable views are kept so unbind can detach their listeners. After unbind the binding
 * holds no references, and a second call throws.
 */
package com.ralvolor.business.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.NumberPickerView;
import com.ralvolor.business.R;

public class ChooseMonthDialog_ViewBinding implements Unbinder {
  private ChooseMonthDialog target;

  private View tvConfirmView;

  private View tvCancelView;

  public ChooseMonthDialog_ViewBinding(ChooseMonthDialog target) {
    // Looks views up in the window's decor view. findRequiredView throws if an id is absent, so
    // the layout must already be attached to the window.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseMonthDialog_ViewBinding(final ChooseMonthDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap on cancel
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'numberPicker'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    ChooseMonthDialog target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast with this exception
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvTitle = null;
    target.tvConfirm = null;
    target.numberPicker = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
