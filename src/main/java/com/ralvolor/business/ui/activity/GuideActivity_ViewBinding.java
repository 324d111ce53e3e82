/*
 * Connects GuideActivity to its layout for Butter Knife. It looks up the required pager, stores it
 * in mVpGuide, and registers a page listener that forwards only page selections to
 * GuideActivity.onPageSelected. unbind undoes each step and may be called once.
 */
package com.ralvolor.business.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View vpGuideView;

  private ViewPager.OnPageChangeListener pageChangeListener;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no vp_guide. The description string only appears
    // in that error message.
    view = Utils.findRequiredView(source, R.id.vp_guide, "field 'mVpGuide' and method 'onPageSelected'");
    target.mVpGuide = Utils.castView(view, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
    vpGuideView = view;
    // Of the three ViewPager callbacks, only onPageSelected is forwarded; scroll events are
    // ignored.
    pageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared, and the stored listener is then removed from the pager, so the pager
    // no longer refers back to the activity.
    target.mVpGuide = null;

    ((ViewPager) vpGuideView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    vpGuideView = null;
  }
}
