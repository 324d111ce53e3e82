/*
 * Finds both choice views in the activity's tree, stores them in its fields and sends a click on
 * either to the shared onViewClicked with the clicked view, which tells them apart by id. unbind
 * clears the fields and listeners and may run only once.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class AptitudesServerActivity_ViewBinding implements Unbinder {
  private AptitudesServerActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is cleared.
   */
  private View viewTvOrganization;

  private View viewTvDoctor;

  @UiThread
  public AptitudesServerActivity_ViewBinding(AptitudesServerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AptitudesServerActivity_ViewBinding(final AptitudesServerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then checks the type, so a layout
    // change to a non-TextView fails here rather than later.
    view = Utils.findRequiredView(source, R.id.tv_organization, "field 'tvOrganization' and method 'onViewClicked'");
    target.tvOrganization = Utils.castView(view, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    viewTvOrganization = view;
    // Debounced: a click that arrives before the main thread re-enables clicks after the previous
    // one is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    viewTvDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AptitudesServerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrganization = null;
    target.tvDoctor = null;

    viewTvOrganization.setOnClickListener(null);
    viewTvOrganization = null;
    viewTvDoctor.setOnClickListener(null);
    viewTvDoctor = null;
  }
}
