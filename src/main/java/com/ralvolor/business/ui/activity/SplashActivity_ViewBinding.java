/*
 * Connects SplashActivity to its layout for Butter Knife. It looks up the splash image and the
 * countdown text view, stores them in the activity's fields, and routes clicks on the text view
 * through a debouncing listener to onViewClicked. unbind clears the fields and the listener, and
 * may be called once.
 */
package com.ralvolor.business.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View tvAdTimeView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_splash is missing or is not an ImageView.
    target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_ad_time, "field 'tvAdTime' and method 'onViewClicked'");
    target.tvAdTime = Utils.castView(view, R.id.tv_ad_time, "field 'tvAdTime'", TextView.class);
    tvAdTimeView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSplash = null;
    target.tvAdTime = null;

    // Removing the listener drops the anonymous class that still holds the activity.
    tvAdTimeView.setOnClickListener(null);
    tvAdTimeView = null;
  }
}
