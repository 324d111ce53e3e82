/*
 * Wires MyDoctorActivity's five view fields to their layout ids through ButterKnife, looking them
 * up in the decor view by default. Every lookup is required, so a missing id fails when the
 * binding is created. unbind sets the fields to null, so the activity no longer holds view
 * references, and it rejects a second call.
 */
package com.ralvolor.business.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class MyDoctorActivity_ViewBinding implements Unbinder {
  private MyDoctorActivity target;

  public MyDoctorActivity_ViewBinding(MyDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDoctorActivity_ViewBinding(MyDoctorActivity target, View source) {
    this.target = target;

    target.recyclerApplyDoctor = Utils.findRequiredViewAsType(source, R.id.recycler_applyDoctor, "field 'recyclerApplyDoctor'", RecyclerView.class);
    target.recyclerDoctorList = Utils.findRequiredViewAsType(source, R.id.recycler_doctorList, "field 'recyclerDoctorList'", RecyclerView.class);
    // viewTop is kept as a plain View because the activity only changes its visibility.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeApply = Utils.findRequiredViewAsType(source, R.id.tv_type_apply, "field 'tvTypeApply'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerApplyDoctor = null;
    target.recyclerDoctorList = null;
    target.viewTop = null;
    target.tvType = null;
    target.tvTypeApply = null;
  }
}
