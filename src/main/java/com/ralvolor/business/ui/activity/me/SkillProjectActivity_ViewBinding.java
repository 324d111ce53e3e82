/*
 * Binds the title bar, add button and RecyclerView of a SkillProjectActivity from a layout and
 * routes add-button clicks to its no-argument onViewClicked. unbind nulls those fields and
 * detaches the listener through a saved reference to the button.
 */
package com.ralvolor.business.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

public class SkillProjectActivity_ViewBinding implements Unbinder {
  private SkillProjectActivity target;

  private View tvAddView;

  /**
   * Looks views up in the window's decor view, so the content view must be set before this binding
   * is created.
   */
  public SkillProjectActivity_ViewBinding(SkillProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SkillProjectActivity_ViewBinding(final SkillProjectActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The handler takes no argument, so the clicked view is not passed on; a debouncing listener
    // drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recycler_honor, "field 'recyclerHonor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillProjectActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAdd = null;
    target.recyclerHonor = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
