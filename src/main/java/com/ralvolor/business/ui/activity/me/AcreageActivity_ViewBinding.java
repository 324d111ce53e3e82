/*
 * Binds AcreageActivity's save button and area input through ButterKnife and routes save clicks to
 * onViewClicked. The button view is also kept in its own field, so unbind can remove the listener
 * after the activity's fields are cleared. A second unbind throws.
 */
package com.ralvolor.business.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class AcreageActivity_ViewBinding implements Unbinder {
  private AcreageActivity target;

  private View tvBtnSaveView;

  public AcreageActivity_ViewBinding(AcreageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AcreageActivity_ViewBinding(final AcreageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_btn_save, "field 'tvBtnSave' and method 'onViewClicked'");
    target.tvBtnSave = Utils.castView(view, R.id.tv_btn_save, "field 'tvBtnSave'", TextView.class);
    tvBtnSaveView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap gives a single save call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.editAcreage = Utils.findRequiredViewAsType(source, R.id.edit_acreage, "field 'editAcreage'", EditText.class);
  }

  @Override
  public void unbind() {
    AcreageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnSave = null;
    target.editAcreage = null;

    // Uses the saved view because target.tvBtnSave was already set to null just above.
    tvBtnSaveView.setOnClickListener(null);
    tvBtnSaveView = null;
  }
}
