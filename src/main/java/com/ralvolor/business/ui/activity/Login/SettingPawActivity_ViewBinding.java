/*
 * Finds the two password inputs and the confirm button in the activity's view tree, writes the
 * inputs into the activity's fields and sends confirm clicks to its onViewClicked; unbind later
 * undoes this, and only once.
 */
package com.ralvolor.business.ui.activity.Login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class SettingPawActivity_ViewBinding implements Unbinder {
  private SettingPawActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the button itself is not stored on
   * the activity.
   */
  private View tvBtnConfirmView;

  public SettingPawActivity_ViewBinding(SettingPawActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPawActivity_ViewBinding(final SettingPawActivity target, View source) {
    this.target = target;

    View view;
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_password_again, "field 'editPasswordAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'onViewClicked'");
    tvBtnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingPawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.editPasswordAgain = null;

    tvBtnConfirmView.setOnClickListener(null);
    tvBtnConfirmView = null;
  }
}
