/*
 * Binds DoctorJobAgeActivity's title bar, age text and save button by id, from the window's decor
 * view or from a given root. Clicks on the age text and on the save button both go to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners and may
 * run only once.
 */
package com.ralvolor.business.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

public class DoctorJobAgeActivity_ViewBinding implements Unbinder {
  private DoctorJobAgeActivity target;

  private View tvAgeJobView;

  private View tvBtnSaveView;

  @UiThread
  public DoctorJobAgeActivity_ViewBinding(DoctorJobAgeActivity target) {
    // Uses the whole window content as root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorJobAgeActivity_ViewBinding(final DoctorJobAgeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_age_job, "field 'tvAgeJob' and method 'onViewClicked'");
    target.tvAgeJob = Utils.castView(view, R.id.tv_age_job, "field 'tvAgeJob'", TextView.class);
    tvAgeJobView = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled them, so
    // a rapid double tap on save dispatches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_save, "field 'tvBtnSave' and method 'onViewClicked'");
    target.tvBtnSave = Utils.castView(view, R.id.tv_btn_save, "field 'tvBtnSave'", TextView.class);
    tvBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorJobAgeActivity target = this.target;
    // A second unbind call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAgeJob = null;
    target.tvBtnSave = null;

    // Removing the listeners drops their references to the activity.
    tvAgeJobView.setOnClickListener(null);
    tvAgeJobView = null;
    tvBtnSaveView.setOnClickListener(null);
    tvBtnSaveView = null;
  }
}
