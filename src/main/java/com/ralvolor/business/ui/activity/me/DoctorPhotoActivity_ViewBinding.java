/*
 * Binds DoctorPhotoActivity's title bar, add button and photo grid by id, from the window's decor
 * view or from a given root, and sends add-button clicks to onViewClicked. unbind clears the
 * fields and the add listener; a second call throws because the target is already null.
 */
package com.ralvolor.business.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

public class DoctorPhotoActivity_ViewBinding implements Unbinder {
  private DoctorPhotoActivity target;

  private View tvAddView;

  @UiThread
  public DoctorPhotoActivity_ViewBinding(DoctorPhotoActivity target) {
    // Uses the window's decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorPhotoActivity_ViewBinding(final DoctorPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Only tv_add gets a listener here; taps inside the grid are handled by its adapter.
    // Debouncing stops a rapid double tap from opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if recycler_honor is missing or is not a RecyclerView.
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recycler_honor, "field 'recyclerHonor'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAdd = null;
    target.recyclerHonor = null;

    // Dropping the listener releases its reference to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
