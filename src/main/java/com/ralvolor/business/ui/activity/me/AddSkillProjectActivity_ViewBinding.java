/*
 * Binds AddSkillProjectActivity's confirm button and its two RecyclerViews through ButterKnife and
 * routes confirm clicks to onViewClicked. unbind clears the fields, removes the click listener
 * through the saved button view, and throws on a second call.
 */
package com.ralvolor.business.ui.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class AddSkillProjectActivity_ViewBinding implements Unbinder {
  private AddSkillProjectActivity target;

  private View tvAffirmView;

  public AddSkillProjectActivity_ViewBinding(AddSkillProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSkillProjectActivity_ViewBinding(final AddSkillProjectActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing tv_affirm id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
    target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    tvAffirmView = view;
    // Rapid repeated taps on confirm give one onViewClicked call, which limits duplicate goodAtAdd
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerFirst = Utils.findRequiredViewAsType(source, R.id.recycler_first, "field 'recyclerFirst'", RecyclerView.class);
    target.recyclerSecond = Utils.findRequiredViewAsType(source, R.id.recycler_second, "field 'recyclerSecond'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddSkillProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAffirm = null;
    target.recyclerFirst = null;
    target.recyclerSecond = null;

    // The saved view is used because target.tvAffirm was set to null above. Removing the listener
    // drops its captured reference to the activity.
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
