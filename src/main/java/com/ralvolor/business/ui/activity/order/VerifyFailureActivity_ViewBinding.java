/*
 * Puts the back button into the activity's field and sends its debounced clicks to onViewClicked,
 * which closes the screen; unbind clears the field and the listener and throws if called again.
 */
package com.ralvolor.business.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class VerifyFailureActivity_ViewBinding implements Unbinder {
  private VerifyFailureActivity target;

  /**
   * Kept so the listener can be removed after the activity's field is set to null.
   */
  private View tvBtnBackView;

  public VerifyFailureActivity_ViewBinding(VerifyFailureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyFailureActivity_ViewBinding(final VerifyFailureActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id; castView throws if the view is not
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_back, "field 'tvBtnBack' and method 'onViewClicked'");
    target.tvBtnBack = Utils.castView(view, R.id.tv_btn_back, "field 'tvBtnBack'", TextView.class);
    tvBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyFailureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnBack = null;

    tvBtnBackView.setOnClickListener(null);
    tvBtnBackView = null;
  }
}
