/*
 * Binds the views of the organization registration screen to the fields of an
 * OrganizationRegisterActivity. Each view is looked up by its resource id, cast to the widget type
 * of its field, and assigned to the activity. Ten of those views also get a click listener, and
 * every listener forwards the click to the activity's single onViewClicked method. The
 * one-argument constructor searches the window's decor view, so it needs the activity's content
 * view to be set first. unbind is the only teardown: it may run once, and it clears both the
 * activity's fields and the click listeners.
 */
package com.ralvolor.business.ui.activity.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class OrganizationRegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is what marks the binding as
   * already cleared.
   */
  private OrganizationRegisterActivity target;

  /**
   * Each of these fields keeps the view that got a click listener, so unbind can still reach and
   * detach that listener after the activity's own fields have been nulled.
   */
  private View licenceImgClickable;
  private View flAddLicenceClickable;
  private View imgDelLicenceClickable;
  private View tvDataValidityClickable;
  private View llTypeOrganizationClickable;
  private View licenceExampleClickable;
  private View llYearOrganizationClickable;
  private View llDistrictOrganizationClickable;
  private View llSiteOrganizationClickable;
  private View tvBtnPutClickable;

  public OrganizationRegisterActivity_ViewBinding(OrganizationRegisterActivity target) {
    // Uses the decor view as the search root, which reaches every view in the content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationRegisterActivity_ViewBinding(final OrganizationRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the layout has no view
    // with this id. A missing view therefore fails here, at binding time, and not later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.img_licence, "field 'imgLicence' and method 'onViewClicked'");
    // castView checks the view against ImageView and throws, naming the field, if the layout
    // declares another widget type under this id.
    target.imgLicence = Utils.castView(view, R.id.img_licence, "field 'imgLicence'", ImageView.class);
    licenceImgClickable = view;
    // The debouncing listener drops a second click that comes before the first one has been
    // re-enabled on the main thread, which prevents double taps. All ten listeners call the same
    // onViewClicked, so that method has to tell the views apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_add_licence, "field 'flAddLicence' and method 'onViewClicked'");
    target.flAddLicence = Utils.castView(view, R.id.fl_add_licence, "field 'flAddLicence'", FrameLayout.class);
    flAddLicenceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_del_licence, "field 'imgDelLicence' and method 'onViewClicked'");
    target.imgDelLicence = Utils.castView(view, R.id.img_del_licence, "field 'imgDelLicence'", ImageView.class);
    imgDelLicenceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_validity, "field 'tvDataValidity' and method 'onViewClicked'");
    target.tvDataValidity = Utils.castView(view, R.id.tv_data_validity, "field 'tvDataValidity'", TextView.class);
    tvDataValidityClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call. They have no matching Clickable
    // field, because unbind has no listener to remove from them.
    target.tvTypeOrganization = Utils.findRequiredViewAsType(source, R.id.tv_type_organization, "field 'tvTypeOrganization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type_organization, "field 'llTypeOrganization' and method 'onViewClicked'");
    target.llTypeOrganization = Utils.castView(view, R.id.ll_type_organization, "field 'llTypeOrganization'", LinearLayout.class);
    llTypeOrganizationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_licence_example, "field 'imgLicenceExample' and method 'onViewClicked'");
    target.imgLicenceExample = Utils.castView(view, R.id.img_licence_example, "field 'imgLicenceExample'", ImageView.class);
    licenceExampleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNameFull = Utils.findRequiredViewAsType(source, R.id.edit_name_full, "field 'editNameFull'", EditText.class);
    target.editNameShort = Utils.findRequiredViewAsType(source, R.id.edit_name_short, "field 'editNameShort'", EditText.class);
    target.tvYearOrganization = Utils.findRequiredViewAsType(source, R.id.tv_year_organization, "field 'tvYearOrganization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_year_organization, "field 'llYearOrganization' and method 'onViewClicked'");
    target.llYearOrganization = Utils.castView(view, R.id.ll_year_organization, "field 'llYearOrganization'", LinearLayout.class);
    llYearOrganizationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistrictOrganization = Utils.findRequiredViewAsType(source, R.id.tv_district_organization, "field 'tvDistrictOrganization'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_district_organization, "field 'llDistrictOrganization' and method 'onViewClicked'");
    target.llDistrictOrganization = Utils.castView(view, R.id.ll_district_organization, "field 'llDistrictOrganization'", LinearLayout.class);
    llDistrictOrganizationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSiteOrganization = Utils.findRequiredViewAsType(source, R.id.edit_site_organization, "field 'editSiteOrganization'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_site_organization, "field 'llSiteOrganization' and method 'onViewClicked'");
    target.llSiteOrganization = Utils.castView(view, R.id.ll_site_organization, "field 'llSiteOrganization'", LinearLayout.class);
    llSiteOrganizationClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNameLinkman = Utils.findRequiredViewAsType(source, R.id.edit_name_linkman, "field 'editNameLinkman'", EditText.class);
    target.editPhoneLinkman = Utils.findRequiredViewAsType(source, R.id.edit_phone_linkman, "field 'editPhoneLinkman'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_put, "field 'tvBtnPut' and method 'onViewClicked'");
    target.tvBtnPut = Utils.castView(view, R.id.tv_btn_put, "field 'tvBtnPut'", TextView.class);
    tvBtnPutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio group is bound last and has no listener; any selection handling is left to the
    // activity.
    target.rgContactJob = Utils.findRequiredViewAsType(source, R.id.rg_contactJob, "field 'rgContactJob'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    OrganizationRegisterActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught even if clearing the
    // fields were to fail partway.
    this.target = null;

    // Drops the activity's references to its views; after unbind the activity must not use any of
    // these nineteen fields.
    target.imgLicence = null;
    target.flAddLicence = null;
    target.imgDelLicence = null;
    target.tvDataValidity = null;
    target.tvTypeOrganization = null;
    target.llTypeOrganization = null;
    target.imgLicenceExample = null;
    target.editNameFull = null;
    target.editNameShort = null;
    target.tvYearOrganization = null;
    target.llYearOrganization = null;
    target.tvDistrictOrganization = null;
    target.llDistrictOrganization = null;
    target.editSiteOrganization = null;
    target.llSiteOrganization = null;
    target.editNameLinkman = null;
    target.editPhoneLinkman = null;
    target.tvBtnPut = null;
    target.rgContactJob = null;

    // Each anonymous listener holds the activity, so removing the listeners cuts the path from the
    // views back to the activity. Each Clickable field is then nulled.
    licenceImgClickable.setOnClickListener(null);
    licenceImgClickable = null;
    flAddLicenceClickable.setOnClickListener(null);
    flAddLicenceClickable = null;
    imgDelLicenceClickable.setOnClickListener(null);
    imgDelLicenceClickable = null;
    tvDataValidityClickable.setOnClickListener(null);
    tvDataValidityClickable = null;
    llTypeOrganizationClickable.setOnClickListener(null);
    llTypeOrganizationClickable = null;
    licenceExampleClickable.setOnClickListener(null);
    licenceExampleClickable = null;
    llYearOrganizationClickable.setOnClickListener(null);
    llYearOrganizationClickable = null;
    llDistrictOrganizationClickable.setOnClickListener(null);
    llDistrictOrganizationClickable = null;
    llSiteOrganizationClickable.setOnClickListener(null);
    llSiteOrganizationClickable = null;
    tvBtnPutClickable.setOnClickListener(null);
    tvBtnPutClickable = null;
  }
}
