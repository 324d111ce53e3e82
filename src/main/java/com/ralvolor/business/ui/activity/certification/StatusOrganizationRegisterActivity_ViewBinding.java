/*
 * Attaches StatusOrganizationRegisterActivity's layout views to its bound fields and sends clicks
 * on the record button, licence image, amend row and register-other link to onViewClicked. The
 * constructor finds each id under a source view and keeps the four clickable views so unbind can
 * detach their listeners. unbind clears the activity's fields, then those listeners, and may be
 * called once only.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class StatusOrganizationRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind; a null target means the bindings were already released.
   */
  private StatusOrganizationRegisterActivity target;

  /**
   * The four View fields exist only so unbind can reach the clickable views after the target's own
   * fields are cleared.
   */
  private View tvBtnRecordView;

  private View imgLicenceView;

  private View llAmendView;

  private View tvRegisterOtherView;

  /**
   * Searches the window's decor view, which works only once the activity's content layout has been
   * set.
   */
  public StatusOrganizationRegisterActivity_ViewBinding(
      StatusOrganizationRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatusOrganizationRegisterActivity_ViewBinding(
      final StatusOrganizationRegisterActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException, and the quoted
    // description names the field in that message.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvStatusTitle'", TextView.class);
    target.tvStatusCause = Utils.findRequiredViewAsType(source, R.id.tv_status_cause, "field 'tvStatusCause'", TextView.class);
    target.clStatus = Utils.findRequiredViewAsType(source, R.id.cl_status, "field 'clStatus'", ConstraintLayout.class);
    target.tvDataValid = Utils.findRequiredViewAsType(source, R.id.tv_data_valid, "field 'tvDataValid'", TextView.class);
    target.tvNameFull = Utils.findRequiredViewAsType(source, R.id.tv_name_full, "field 'tvNameFull'", TextView.class);
    target.tvNameShort = Utils.findRequiredViewAsType(source, R.id.tv_name_short, "field 'tvNameShort'", TextView.class);
    target.tvTypeOrganization = Utils.findRequiredViewAsType(source, R.id.tv_type_organization, "field 'tvTypeOrganization'", TextView.class);
    target.tvYearOrganization = Utils.findRequiredViewAsType(source, R.id.tv_year_organization, "field 'tvYearOrganization'", TextView.class);
    target.tvSiteOrganization = Utils.findRequiredViewAsType(source, R.id.tv_site_organization, "field 'tvSiteOrganization'", TextView.class);
    target.tvNameLinkman = Utils.findRequiredViewAsType(source, R.id.tv_name_linkman, "field 'tvNameLinkman'", TextView.class);
    target.tvPhoneLinkman = Utils.findRequiredViewAsType(source, R.id.tv_phone_linkman, "field 'tvPhoneLinkman'", TextView.class);
    target.tvPostLinkman = Utils.findRequiredViewAsType(source, R.id.tv_post_linkman, "field 'tvPostLinkman'", TextView.class);
    // Found as a plain View so one reference serves the cast field, the kept field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_record, "field 'tvBtnRecord' and method 'onViewClicked'");
    target.tvBtnRecord = Utils.castView(view, R.id.tv_btn_record, "field 'tvBtnRecord'", TextView.class);
    tvBtnRecordView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables on a later
    // main-thread post; the clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBtnAmend = Utils.findRequiredViewAsType(source, R.id.tv_btn_amend, "field 'tvBtnAmend'", TextView.class);
    // The licence image is clickable here, which is what opens the preview in onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_licence, "field 'imgLicence' and method 'onViewClicked'");
    target.imgLicence = Utils.castView(view, R.id.img_licence, "field 'imgLicence'", ImageView.class);
    imgLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Taking the target into a local and nulling the field first makes a repeated unbind fail at
    // once.
    StatusOrganizationRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgStatus = null;
    target.tvStatusTitle = null;
    target.tvStatusCause = null;
    target.clStatus = null;
    target.tvDataValid = null;
    target.tvNameFull = null;
    target.tvNameShort = null;
    target.tvTypeOrganization = null;
    target.tvYearOrganization = null;
    target.tvSiteOrganization = null;
    target.tvNameLinkman = null;
    target.tvPhoneLinkman = null;
    target.tvPostLinkman = null;
    target.tvBtnRecord = null;
    target.tvBtnAmend = null;
    target.imgLicence = null;
    target.imgAmend = null;
    target.llAmend = null;
    target.tvRegisterOther = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity, so the views no
    // longer keep it alive.
    tvBtnRecordView.setOnClickListener(null);
    tvBtnRecordView = null;
    imgLicenceView.setOnClickListener(null);
    imgLicenceView = null;
    llAmendView.setOnClickListener(null);
    llAmendView = null;
    tvRegisterOtherView.setOnClickListener(null);
    tvRegisterOtherView = null;
  }
}
