/*
 * Puts the home button into the activity's field and sends its clicks, debounced, to the
 * activity's onViewClicked, which takes no argument; unbind clears the field and the listener and
 * throws if called twice.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class CertificationSuccessActivity_ViewBinding implements Unbinder {
  private CertificationSuccessActivity target;

  /**
   * Held so unbind can remove the listener after the activity's field is cleared.
   */
  private View viewTvBtnHome;

  @UiThread
  public CertificationSuccessActivity_ViewBinding(CertificationSuccessActivity target) {
    // The decor view is the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSuccessActivity_ViewBinding(final CertificationSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_btn_home, "field 'tvBtnHome' and method 'onViewClicked'");
    target.tvBtnHome = Utils.castView(view, R.id.tv_btn_home, "field 'tvBtnHome'", TextView.class);
    viewTvBtnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtnHome = null;

    viewTvBtnHome.setOnClickListener(null);
    viewTvBtnHome = null;
  }
}
