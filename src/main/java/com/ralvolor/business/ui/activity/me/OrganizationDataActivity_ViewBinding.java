/*
 * Binds views of the organization data screen from a layout onto the fields of an
 * OrganizationDataActivity and routes clicks on the head image and the four constraint-layout rows
 * to its single onViewClicked(View) handler. The constructor does the lookups and listener setup,
 * and unbind reverses it. Each clickable view is also kept in a field of this binding so unbind
 * can still detach its listener after the activity's fields are nulled.
 */
package com.ralvolor.business.ui.activity.me;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class OrganizationDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null marks the binding as spent.
   */
  private OrganizationDataActivity target;

  private View imgHeadView;

  private View clAcreageView;

  private View clIndexView;

  private View clHonorView;

  private View clEnvironmentView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public OrganizationDataActivity_ViewBinding(OrganizationDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationDataActivity_ViewBinding(final OrganizationDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is absent, so every listed id
    // must exist in the layout; the message string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // All five listeners pass the clicked view through, so onViewClicked must tell the rows apart
    // by the view's id. A debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views get no listener, so they have no saved reference for unbind.
    target.tvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'tvAcreage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_acreage, "field 'clAcreage' and method 'onViewClicked'");
    target.clAcreage = Utils.castView(view, R.id.cl_acreage, "field 'clAcreage'", ConstraintLayout.class);
    clAcreageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_index, "field 'clIndex' and method 'onViewClicked'");
    target.clIndex = Utils.castView(view, R.id.cl_index, "field 'clIndex'", ConstraintLayout.class);
    clIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The honor and environment sections each bind a count label and a RecyclerView; both stay
    // non-clickable.
    target.tvHonorNum = Utils.findRequiredViewAsType(source, R.id.tv_honor_num, "field 'tvHonorNum'", TextView.class);
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recycler_honor, "field 'recyclerHonor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_honor, "field 'clHonor' and method 'onViewClicked'");
    target.clHonor = Utils.castView(view, R.id.cl_honor, "field 'clHonor'", ConstraintLayout.class);
    clHonorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnvironmentNum = Utils.findRequiredViewAsType(source, R.id.tv_environment_num, "field 'tvEnvironmentNum'", TextView.class);
    target.recyclerEnvironment = Utils.findRequiredViewAsType(source, R.id.recycler_environment, "field 'recyclerEnvironment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_environment, "field 'clEnvironment' and method 'onViewClicked'");
    target.clEnvironment = Utils.castView(view, R.id.cl_environment, "field 'clEnvironment'", ConstraintLayout.class);
    clEnvironmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationDataActivity target = this.target;
    // A second call fails instead of silently doing nothing, since the target reference was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvAcreage = null;
    target.clAcreage = null;
    target.tvIndex = null;
    target.clIndex = null;
    target.tvHonorNum = null;
    target.recyclerHonor = null;
    target.clHonor = null;
    target.tvEnvironmentNum = null;
    target.recyclerEnvironment = null;
    target.clEnvironment = null;

    // Listeners are detached through the saved references because the activity's fields were just
    // set to null.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    clAcreageView.setOnClickListener(null);
    clAcreageView = null;
    clIndexView.setOnClickListener(null);
    clIndexView = null;
    clHonorView.setOnClickListener(null);
    clHonorView = null;
    clEnvironmentView.setOnClickListener(null);
    clEnvironmentView = null;
  }
}
