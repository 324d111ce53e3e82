/*
 * Binds the picture detail layout's image, back button, delete row, cover label and cover row to
 * the activity's fields. Clicks on the three clickable views go to onViewClicked(View) with the
 * clicked view, which the activity tells apart by id. unbind clears the fields and detaches the
 * listeners, and may run at most once.
 */
package com.ralvolor.business.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class EnvironmentPicDetailActivity_ViewBinding implements Unbinder {
  private EnvironmentPicDetailActivity target;

  /**
   * These three views got click listeners in the constructor and are kept so unbind can detach
   * them.
   */
  private View imgBackView;

  private View llDelView;

  private View llCoverSettingView;

  public EnvironmentPicDetailActivity_ViewBinding(EnvironmentPicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentPicDetailActivity_ViewBinding(final EnvironmentPicDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, which damps quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onViewClicked'");
    target.llDel = Utils.castView(view, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCover is only bound, not made clickable; initView sets its text.
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'tvCover'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cover_setting, "field 'llCoverSetting' and method 'onViewClicked'");
    target.llCoverSetting = Utils.castView(view, R.id.ll_cover_setting, "field 'llCoverSetting'", LinearLayout.class);
    llCoverSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnvironmentPicDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.imgBack = null;
    target.llDel = null;
    target.tvCover = null;
    target.llCoverSetting = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llDelView.setOnClickListener(null);
    llDelView = null;
    llCoverSettingView.setOnClickListener(null);
    llCoverSettingView = null;
  }
}
