/*
 * Binds the avatar screen's operate label and head image to the activity, and sends the label's
 * click to onViewClicked(), which opens the picture source dialog. unbind clears both fields and
 * the listener, and throws if called twice.
 */
package com.ralvolor.business.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class HeadSettingActivity_ViewBinding implements Unbinder {
  private HeadSettingActivity target;

  /**
   * Kept so unbind can remove the listener after target has been dropped.
   */
  private View tvOperateView;

  public HeadSettingActivity_ViewBinding(HeadSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HeadSettingActivity_ViewBinding(final HeadSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The head image is bound only for display and has no listener, so only the operate label
    // starts a picture change.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeadSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperate = null;
    target.imgHead = null;

    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
