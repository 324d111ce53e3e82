package com.ralvolor.business.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

/**
 * Binds ChoosePicDialog's camera, photo and cancel text views by id and routes each of their
 * clicks to the dialog's onViewClicked. The binding keeps its own references to those three views
 * so unbind can clear their listeners as well as the dialog's fields. After unbind, the target is
 * null and another unbind throws.
 */
public class ChoosePicDialog_ViewBinding implements Unbinder {
  private ChoosePicDialog target;

  private View tvSelectCameraView;

  private View tvSelectPhotoView;

  private View tvCancelView;

  public ChoosePicDialog_ViewBinding(ChoosePicDialog target) {
    // Resolves views from the dialog window's decor view; each id must be present in
    // layout_choose_pic_bottom, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePicDialog_ViewBinding(final ChoosePicDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_camera, "field 'tvSelectCamera' and method 'onViewClicked'");
    target.tvSelectCamera = Utils.castView(view, R.id.tv_select_camera, "field 'tvSelectCamera'", TextView.class);
    tvSelectCameraView = view;
    // All three handlers forward to one method, which switches on view id. Debouncing keeps a fast
    // double tap from invoking a listener callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_photo, "field 'tvSelectPhoto' and method 'onViewClicked'");
    target.tvSelectPhoto = Utils.castView(view, R.id.tv_select_photo, "field 'tvSelectPhoto'", TextView.class);
    tvSelectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePicDialog target = this.target;
    // Guards against a repeat call: target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectCamera = null;
    target.tvSelectPhoto = null;
    target.tvCancel = null;

    // Detaching listeners before dropping the views means no click can reach a dialog whose fields
    // are already null.
    tvSelectCameraView.setOnClickListener(null);
    tvSelectCameraView = null;
    tvSelectPhotoView.setOnClickListener(null);
    tvSelectPhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
