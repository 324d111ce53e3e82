/*
 * Binds the activity's six section grids and its save button by view ID, and routes save clicks to
 * onViewClicked through a debouncing listener. unbind clears those fields and the click listener,
 * and it can run only once per binding.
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

import com.ralvolor.business.R;

public class StrictIndexActivity_ViewBinding implements Unbinder {
  private StrictIndexActivity target;

  private View saveView;

  @UiThread
  public StrictIndexActivity_ViewBinding(StrictIndexActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrictIndexActivity_ViewBinding(final StrictIndexActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an ID is missing from the layout, naming the field in the message.
    target.recyclerYLZGZZ1 = Utils.findRequiredViewAsType(source, R.id.recycler_YLZGZZ, "field 'recyclerYLZGZZ1'", RecyclerView.class);
    target.recyclerJGZFZR2 = Utils.findRequiredViewAsType(source, R.id.recycler_JGZFZR, "field 'recyclerJGZFZR2'", RecyclerView.class);
    target.recyclerJGFZQK3 = Utils.findRequiredViewAsType(source, R.id.recycler_JGFZQK, "field 'recyclerJGFZQK3'", RecyclerView.class);
    target.recyclerZXYSZZ4 = Utils.findRequiredViewAsType(source, R.id.recycler_ZXYSZZ, "field 'recyclerZXYSZZ4'", RecyclerView.class);
    target.recyclerJGFWKB5 = Utils.findRequiredViewAsType(source, R.id.recycler_JGFWKB, "field 'recyclerJGFWKB5'", RecyclerView.class);
    target.recyclerJGHJSB6 = Utils.findRequiredViewAsType(source, R.id.recycler_JGHJSB, "field 'recyclerJGHJSB6'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The raw view is kept so that unbind can detach its listener.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrictIndexActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerYLZGZZ1 = null;
    target.recyclerJGZFZR2 = null;
    target.recyclerJGFZQK3 = null;
    target.recyclerZXYSZZ4 = null;
    target.recyclerJGFWKB5 = null;
    target.recyclerJGHJSB6 = null;
    target.tvSave = null;

    // Detaching the listener stops a late click from reaching the released activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
