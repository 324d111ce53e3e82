/*
 * Wires ChooseSiteActivity's layout views into its fields and sends clicks on the city label, the
 * search button and the location button to onViewClicked. The constructor looks up each view by
 * id. unbind clears the fields and the three click listeners, and may run only once.
 */
package com.ralvolor.business.ui.activity.certification;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;

public class ChooseSiteActivity_ViewBinding implements Unbinder {
  private ChooseSiteActivity target;

  private View viewTvCity;

  private View viewTvSearch;

  private View viewImgBtnLocation;

  @UiThread
  public ChooseSiteActivity_ViewBinding(ChooseSiteActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSiteActivity_ViewBinding(final ChooseSiteActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing from the layout or has the wrong type, so a
    // layout change shows up here at binding time.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.recyclerViewSite = Utils.findRequiredViewAsType(source, R.id.recyclerView_site, "field 'recyclerViewSite'", RecyclerView.class);
    // Each clickable view is also kept in its own field so that unbind can remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // The debouncing listener collapses rapid repeat clicks into one, then passes the tapped view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditSearch = Utils.findRequiredViewAsType(source, R.id.tv_edit_search, "field 'tvEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_location, "field 'imgBtnLocation' and method 'onViewClicked'");
    target.imgBtnLocation = Utils.castView(view, R.id.img_btn_location, "field 'imgBtnLocation'", ImageView.class);
    viewImgBtnLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarLayout.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_search, "field 'recyclerViewSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseSiteActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.recyclerViewSite = null;
    target.tvCity = null;
    target.tvEditSearch = null;
    target.tvSearch = null;
    target.imgBtnLocation = null;
    target.titleBar = null;
    target.recyclerViewSearch = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewImgBtnLocation.setOnClickListener(null);
    viewImgBtnLocation = null;
  }
}
