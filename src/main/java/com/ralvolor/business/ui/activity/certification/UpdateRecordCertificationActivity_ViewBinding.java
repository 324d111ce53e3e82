/*
 * Binds the RecyclerView with id list into the activity's recyclerView field through ButterKnife,
 * searching the window's decor view when no source view is given, and clears that field on unbind.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class UpdateRecordCertificationActivity_ViewBinding implements Unbinder {
  private UpdateRecordCertificationActivity target;

  public UpdateRecordCertificationActivity_ViewBinding(UpdateRecordCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateRecordCertificationActivity_ViewBinding(UpdateRecordCertificationActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UpdateRecordCertificationActivity target = this.target;
    // Because the first unbind sets target to null, any later call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
