/*
 * Wires DoctorAffiliatesSearchActivity's layout views into its fields and sends clicks on the
 * search, cancel and relevance views to onViewClicked. unbind clears the fields and removes the
 * three listeners, and may run only once.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class DoctorAffiliatesSearchActivity_ViewBinding implements Unbinder {
  private DoctorAffiliatesSearchActivity target;

  private View viewTvSearch;

  private View viewTvCancel;

  private View viewTvRelevance;

  @UiThread
  public DoctorAffiliatesSearchActivity_ViewBinding(DoctorAffiliatesSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorAffiliatesSearchActivity_ViewBinding(final DoctorAffiliatesSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing or has the wrong type, so a layout mismatch
    // fails at binding time.
    target.editSearchName = Utils.findRequiredViewAsType(source, R.id.edit_search_name, "field 'editSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // Debounced so that rapid repeat clicks reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relevance, "field 'tvRelevance' and method 'onViewClicked'");
    target.tvRelevance = Utils.castView(view, R.id.tv_relevance, "field 'tvRelevance'", TextView.class);
    viewTvRelevance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorAffiliatesSearchActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearchName = null;
    target.tvSearch = null;
    target.recyclerSearch = null;
    target.tvCancel = null;
    target.tvRelevance = null;
    target.tvHint = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvRelevance.setOnClickListener(null);
    viewTvRelevance = null;
  }
}
