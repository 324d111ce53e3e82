/*
 * Connects DoctorDataActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity's field and gives six of them a click listener that calls
 * onViewClicked with the tapped view. Those six views are also kept here so that unbind can detach
 * their listeners. Binding has to happen before initView reads the fields, and unbind may run only
 * once, leaving the activity's fields null.
 */
package com.ralvolor.business.ui.activity.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class DoctorDataActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null target marks the binding as already released.
   */
  private DoctorDataActivity target;

  /**
   * The clickable views are held apart from the activity's fields so unbind can still remove their
   * listeners after it has nulled those fields.
   */
  private View imgHeadView;

  private View clAgeJobView;

  private View clSkilledView;

  private View clIntroductionView;

  private View clHonorView;

  private View clAlbumView;

  @UiThread
  public DoctorDataActivity_ViewBinding(DoctorDataActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDataActivity_ViewBinding(final DoctorDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in its message, and castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so rapid taps don't open a screen twice; onViewClicked tells the six views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are looked up and cast in one step.
    target.tvAgeJob = Utils.findRequiredViewAsType(source, R.id.tv_age_job, "field 'tvAgeJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_age_job, "field 'clAgeJob' and method 'onViewClicked'");
    target.clAgeJob = Utils.castView(view, R.id.cl_age_job, "field 'clAgeJob'", ConstraintLayout.class);
    clAgeJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSkilled = Utils.findRequiredViewAsType(source, R.id.tv_skilled, "field 'tvSkilled'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_skilled, "field 'clSkilled' and method 'onViewClicked'");
    target.clSkilled = Utils.castView(view, R.id.cl_skilled, "field 'clSkilled'", ConstraintLayout.class);
    clSkilledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_introduction, "field 'clIntroduction' and method 'onViewClicked'");
    target.clIntroduction = Utils.castView(view, R.id.cl_introduction, "field 'clIntroduction'", ConstraintLayout.class);
    clIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHonorNum = Utils.findRequiredViewAsType(source, R.id.tv_honor_num, "field 'tvHonorNum'", TextView.class);
    target.recyclerHonor = Utils.findRequiredViewAsType(source, R.id.recycler_honor, "field 'recyclerHonor'", RecyclerView.class);
    // This listener also receives the performClick calls the activity makes from the honor grid's
    // touch and item listeners.
    view = Utils.findRequiredView(source, R.id.cl_honor, "field 'clHonor' and method 'onViewClicked'");
    target.clHonor = Utils.castView(view, R.id.cl_honor, "field 'clHonor'", ConstraintLayout.class);
    clHonorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlbumNum = Utils.findRequiredViewAsType(source, R.id.tv_album_num, "field 'tvAlbumNum'", TextView.class);
    target.recyclerAlbum = Utils.findRequiredViewAsType(source, R.id.recycler_album, "field 'recyclerAlbum'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cl_album, "field 'clAlbum' and method 'onViewClicked'");
    target.clAlbum = Utils.castView(view, R.id.cl_album, "field 'clAlbum'", ConstraintLayout.class);
    clAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDataActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds on to the view tree.
    target.imgHead = null;
    target.tvAgeJob = null;
    target.clAgeJob = null;
    target.tvSkilled = null;
    target.clSkilled = null;
    target.tvIntroduction = null;
    target.clIntroduction = null;
    target.tvHonorNum = null;
    target.recyclerHonor = null;
    target.clHonor = null;
    target.tvAlbumNum = null;
    target.recyclerAlbum = null;
    target.clAlbum = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // callbacks.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    clAgeJobView.setOnClickListener(null);
    clAgeJobView = null;
    clSkilledView.setOnClickListener(null);
    clSkilledView = null;
    clIntroductionView.setOnClickListener(null);
    clIntroductionView = null;
    clHonorView.setOnClickListener(null);
    clHonorView = null;
    clAlbumView.setOnClickListener(null);
    clAlbumView = null;
  }
}
