/*
 * Puts the code input and the consume button into the activity's fields and sends debounced button
 * clicks to its onViewClicked; unbind clears both fields and the listener, and a second unbind
 * throws.
 */
package com.ralvolor.business.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class ImportCodeConsumeActivity_ViewBinding implements Unbinder {
  private ImportCodeConsumeActivity target;

  /**
   * Separate from target.tvBtnConsume so the listener can still be removed after that field is set
   * to null.
   */
  private View tvBtnConsumeView;

  public ImportCodeConsumeActivity_ViewBinding(ImportCodeConsumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImportCodeConsumeActivity_ViewBinding(final ImportCodeConsumeActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not an EditText, throws here, before onViewClicked could read
    // it.
    target.etConsumeCode = Utils.findRequiredViewAsType(source, R.id.et_consume_code, "field 'etConsumeCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_consume, "field 'tvBtnConsume' and method 'onViewClicked'");
    target.tvBtnConsume = Utils.castView(view, R.id.tv_btn_consume, "field 'tvBtnConsume'", TextView.class);
    tvBtnConsumeView = view;
    // Debounced: a click that arrives before the main thread re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImportCodeConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConsumeCode = null;
    target.tvBtnConsume = null;

    tvBtnConsumeView.setOnClickListener(null);
    tvBtnConsumeView = null;
  }
}
