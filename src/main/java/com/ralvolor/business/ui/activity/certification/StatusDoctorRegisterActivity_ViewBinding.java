/*
 * Binds the views of StatusDoctorRegisterActivity's layout to its fields and routes clicks on five
 * of them to its onViewClicked. The constructor looks each id up under a source view, casting it
 * to the field's type, and keeps the clickable views in its own fields. unbind later clears the
 * target's fields and those listeners. Construction must come after the layout is in place, and
 * unbind may run only once.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

public class StatusDoctorRegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this before anything else, so a null here marks the binding as already released.
   */
  private StatusDoctorRegisterActivity target;

  /**
   * Held only so unbind can remove the click listener; the other four View fields below play the
   * same role for their views.
   */
  private View tvBtnRecordView;

  private View llAmendView;

  private View tvRelevanceRefuseView;

  private View tvRelevanceAgreeView;

  private View tvRegisterOtherView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public StatusDoctorRegisterActivity_ViewBinding(StatusDoctorRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatusDoctorRegisterActivity_ViewBinding(final StatusDoctorRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from source, naming
    // the field from the quoted description; the AsType variant also fails when the view is not of
    // the given class.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
    target.tvStatusCause = Utils.findRequiredViewAsType(source, R.id.tv_status_cause, "field 'tvStatusCause'", TextView.class);
    target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
    target.tvDataValid = Utils.findRequiredViewAsType(source, R.id.tv_data_valid, "field 'tvDataValid'", TextView.class);
    target.recyclerZyzg = Utils.findRequiredViewAsType(source, R.id.list_zyzg, "field 'recyclerZyzg'", RecyclerView.class);
    target.recyclerZczy = Utils.findRequiredViewAsType(source, R.id.list_zczy, "field 'recyclerZczy'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also kept in tvBtnRecordView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_btn_record, "field 'tvBtnRecord' and method 'onViewClicked'");
    target.tvBtnRecord = Utils.castView(view, R.id.tv_btn_record, "field 'tvBtnRecord'", TextView.class);
    tvBtnRecordView = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap reaches onViewClicked once; all five listeners
    // forward the clicked view so onViewClicked can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtnAmend = Utils.findRequiredViewAsType(source, R.id.tv_btn_amend, "field 'tvBtnAmend'", TextView.class);
    target.imgAmend = Utils.findRequiredViewAsType(source, R.id.img_amend, "field 'imgAmend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_amend, "field 'llAmend' and method 'onViewClicked'");
    target.llAmend = Utils.castView(view, R.id.ll_amend, "field 'llAmend'", LinearLayout.class);
    llAmendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relevance_refuse, "field 'tvRelevanceRefuse' and method 'onViewClicked'");
    target.tvRelevanceRefuse = Utils.castView(view, R.id.tv_relevance_refuse, "field 'tvRelevanceRefuse'", TextView.class);
    tvRelevanceRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relevance_agree, "field 'tvRelevanceAgree' and method 'onViewClicked'");
    target.tvRelevanceAgree = Utils.castView(view, R.id.tv_relevance_agree, "field 'tvRelevanceAgree'", TextView.class);
    tvRelevanceAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtnRelevance = Utils.findRequiredViewAsType(source, R.id.ll_btn_relevance, "field 'llBtnRelevance'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register_other, "field 'tvRegisterOther' and method 'onViewClicked'");
    target.tvRegisterOther = Utils.castView(view, R.id.tv_register_other, "field 'tvRegisterOther'", TextView.class);
    tvRegisterOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a second unbind throws instead of
    // clearing twice.
    StatusDoctorRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the bindings are cleared.
    target.imgStatus = null;
    target.tvStatusTitle = null;
    target.tvStatusCause = null;
    target.clStatus = null;
    target.tvDataValid = null;
    target.recyclerZyzg = null;
    target.recyclerZczy = null;
    target.tvName = null;
    target.tvClass = null;
    target.tvPhone = null;
    target.tvOrganization = null;
    target.tvDistrict = null;
    target.tvBtnRecord = null;
    target.tvBtnAmend = null;
    target.imgAmend = null;
    target.llAmend = null;
    target.tvRelevanceRefuse = null;
    target.tvRelevanceAgree = null;
    target.llBtnRelevance = null;
    target.titleBar = null;
    target.tvRegisterOther = null;

    // Each anonymous listener holds the target activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    tvBtnRecordView.setOnClickListener(null);
    tvBtnRecordView = null;
    llAmendView.setOnClickListener(null);
    llAmendView = null;
    tvRelevanceRefuseView.setOnClickListener(null);
    tvRelevanceRefuseView = null;
    tvRelevanceAgreeView.setOnClickListener(null);
    tvRelevanceAgreeView = null;
    tvRegisterOtherView.setOnClickListener(null);
    tvRegisterOtherView = null;
  }
}
