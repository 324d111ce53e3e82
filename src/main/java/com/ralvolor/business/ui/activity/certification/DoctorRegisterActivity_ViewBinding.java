/*
 * Wires an activity's widgets and click handling to the views of its layout, and undoes all of it
 * on unbind. The constructor looks up each required view by id under a root view, casts it to the
 * widget type the target field expects, and stores it on the target. Eight of those views also get
 * a click listener, and every one of them forwards to the target's single onViewClicked method.
 * The binding keeps its own references to those eight views so that unbind can later detach their
 * listeners. unbind may run only once per binding.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class DoctorRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value marks a binding that has already
     * been cleared.
     */
    private DoctorRegisterActivity target;

    /**
     * Holds each view that got a listener, kept apart from the target's fields so unbind can still
     * reach the view after those fields are nulled.
     */
    private View imgExample1ClickView;
    private View imgExample2ClickView;
    private View imgExample3ClickView;
    private View tvDataValidityZyzgClickView;
    private View llClassClickView;
    private View llOrganizationClickView;
    private View llDistrictClickView;
    private View tvBtnPutClickView;

    /**
     * Binds against the window's decor view, so every id is searched across the whole activity
     * window.
     */
    public DoctorRegisterActivity_ViewBinding(DoctorRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view lookup fails at once if the id is absent or the view has the wrong type, so a
     * layout missing any of these views cannot be bound at all. The text passed with each lookup
     * names the field and method, and ButterKnife puts it in that error message.
     */
    public DoctorRegisterActivity_ViewBinding(final DoctorRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used for views that are both stored in a field
        // and made clickable; plain display views use the one-step findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.img_example1, "field 'imgExample1' and method 'onViewClicked'");
        target.imgExample1 = Utils.castView(view, R.id.img_example1, "field 'imgExample1'", ImageView.class);
        imgExample1ClickView = view;
        // DebouncingOnClickListener drops a repeat click that comes in right after the previous
        // one, so a quick double tap runs onViewClicked only once; the target tells the eight
        // views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_example2, "field 'imgExample2' and method 'onViewClicked'");
        target.imgExample2 = Utils.castView(view, R.id.img_example2, "field 'imgExample2'", ImageView.class);
        imgExample2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_example3, "field 'imgExample3' and method 'onViewClicked'");
        target.imgExample3 = Utils.castView(view, R.id.img_example3, "field 'imgExample3'", ImageView.class);
        imgExample3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only stored on the target and get no listener, so they have no
        // click-view field and unbind only nulls them.
        target.tvZyzgSize = Utils.findRequiredViewAsType(source, R.id.tv_zyzg_size, "field 'tvZyzgSize'", TextView.class);
        target.listZyzg = Utils.findRequiredViewAsType(source, R.id.list_zyzg, "field 'listZyzg'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_data_validity_zyzg, "field 'tvDataValidityZyzg' and method 'onViewClicked'");
        target.tvDataValidityZyzg = Utils.castView(view, R.id.tv_data_validity_zyzg, "field 'tvDataValidityZyzg'", TextView.class);
        tvDataValidityZyzgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZczySize = Utils.findRequiredViewAsType(source, R.id.tv_zczy_size, "field 'tvZczySize'", TextView.class);
        target.listZczy = Utils.findRequiredViewAsType(source, R.id.list_zczy, "field 'listZczy'", RecyclerView.class);
        target.editNameContact = Utils.findRequiredViewAsType(source, R.id.edit_name_contact, "field 'editNameContact'", EditText.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_class, "field 'llClass' and method 'onViewClicked'");
        target.llClass = Utils.castView(view, R.id.ll_class, "field 'llClass'", LinearLayout.class);
        llClassClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_organization, "field 'llOrganization' and method 'onViewClicked'");
        target.llOrganization = Utils.castView(view, R.id.ll_organization, "field 'llOrganization'", LinearLayout.class);
        llOrganizationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_district, "field 'llDistrict' and method 'onViewClicked'");
        target.llDistrict = Utils.castView(view, R.id.ll_district, "field 'llDistrict'", LinearLayout.class);
        llDistrictClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvBtnPut is bound the same way as the other clickable views, so its taps reach the same
        // onViewClicked dispatcher.
        view = Utils.findRequiredView(source, R.id.tv_btn_put, "field 'tvBtnPut' and method 'onViewClicked'");
        target.tvBtnPut = Utils.castView(view, R.id.tv_btn_put, "field 'tvBtnPut'", TextView.class);
        tvBtnPutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editSiteOrganization = Utils.findRequiredViewAsType(source, R.id.edit_site_organization, "field 'editSiteOrganization'", EditText.class);
    }

    /**
     * Order matters: target is nulled first, so a second call hits the check below and throws
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        DoctorRegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all 18 view fields on the target, so the activity no longer holds them after
        // unbinding.
        target.imgExample1 = null;
        target.imgExample2 = null;
        target.imgExample3 = null;
        target.tvZyzgSize = null;
        target.listZyzg = null;
        target.tvDataValidityZyzg = null;
        target.tvZczySize = null;
        target.listZczy = null;
        target.editNameContact = null;
        target.tvClass = null;
        target.llClass = null;
        target.editPhone = null;
        target.tvOrganization = null;
        target.llOrganization = null;
        target.tvDistrict = null;
        target.llDistrict = null;
        target.tvBtnPut = null;
        target.editSiteOrganization = null;

        // Detaches the listener from each of the eight views before dropping it, because each
        // listener holds the target activity and would otherwise keep it reachable through the
        // view.
        imgExample1ClickView.setOnClickListener(null);
        imgExample1ClickView = null;
        imgExample2ClickView.setOnClickListener(null);
        imgExample2ClickView = null;
        imgExample3ClickView.setOnClickListener(null);
        imgExample3ClickView = null;
        tvDataValidityZyzgClickView.setOnClickListener(null);
        tvDataValidityZyzgClickView = null;
        llClassClickView.setOnClickListener(null);
        llClassClickView = null;
        llOrganizationClickView.setOnClickListener(null);
        llOrganizationClickView = null;
        llDistrictClickView.setOnClickListener(null);
        llDistrictClickView = null;
        tvBtnPutClickView.setOnClickListener(null);
        tvBtnPutClickView = null;
    }
}
