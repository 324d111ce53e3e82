/*
 * Wires the environment screen's views to the activity's fields and sends clicks on the add label
 * to the activity's no-argument onViewClicked; unbind undoes all of it. The one-argument
 * constructor searches the activity window's decor view, while the two-argument one searches any
 * root view it is given. Each lookup throws if the id is missing from the layout or the view has
 * the wrong type.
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

public class EnvironmentActivity_ViewBinding implements Unbinder {
  private EnvironmentActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  private View tvAddView;

  public EnvironmentActivity_ViewBinding(EnvironmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentActivity_ViewBinding(final EnvironmentActivity target, View source) {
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_environment, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
  }

  @Override
  public void unbind() {
    EnvironmentActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.recyclerView = null;
    target.titleBar = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
