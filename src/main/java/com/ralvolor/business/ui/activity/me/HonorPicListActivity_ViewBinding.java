/*
 * Connects HonorPicListActivity to its layout. The constructor finds the add button, the list and
 * the title bar under the given root view, stores them in the activity's fields and routes
 * debounced taps on the add button to onViewClicked. unbind undoes all of this and may be called
 * only once.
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

public class HonorPicListActivity_ViewBinding implements Unbinder {
  private HonorPicListActivity target;

  private View tvAddView;

  @UiThread
  public HonorPicListActivity_ViewBinding(HonorPicListActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorPicListActivity_ViewBinding(final HonorPicListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recycler_honor, "field 'recyclerHonor'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HonorPicListActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.recyclerHonor = null;
    target.titleBar = null;

    // Removing the listener stops the view from calling back into the activity after unbind.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
