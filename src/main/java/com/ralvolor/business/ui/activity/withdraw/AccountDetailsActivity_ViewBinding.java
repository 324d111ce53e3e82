/*
 * Binds AccountDetailsActivity's ten view fields by looking up each id under a root view and
 * casting the result, and unbind sets them back to null. Each lookup is required, so a missing id
 * or a view of the wrong class throws instead of leaving a null field. The quoted field names
 * appear only in those error messages.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.business.R;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private AccountDetailsActivity target;

  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target) {
    // The decor view contains the layout's views only after the content view has been set, so this
    // constructor must be called after that.
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailsActivity_ViewBinding(AccountDetailsActivity target, View source) {
    this.target = target;

    target.tvTitleAccountName = Utils.findRequiredViewAsType(source, R.id.tv_title_accountName, "field 'tvTitleAccountName'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_accountName, "field 'tvAccountName'", TextView.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_accountName, "field 'llAccountName'", LinearLayout.class);
    target.tvAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_accountBank, "field 'tvAccountBank'", TextView.class);
    target.llAccountBank = Utils.findRequiredViewAsType(source, R.id.ll_accountBank, "field 'llAccountBank'", LinearLayout.class);
    target.tvAccountBankBranch = Utils.findRequiredViewAsType(source, R.id.tv_accountBankBranch, "field 'tvAccountBankBranch'", TextView.class);
    target.llAccountBankBranch = Utils.findRequiredViewAsType(source, R.id.ll_accountBankBranch, "field 'llAccountBankBranch'", LinearLayout.class);
    target.tvTitleAccount = Utils.findRequiredViewAsType(source, R.id.tv_title_account, "field 'tvTitleAccount'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AccountDetailsActivity target = this.target;
    // Because target is already null after the first call, a second unbind throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Any later access to them
    // through the activity gets null.
    target.tvTitleAccountName = null;
    target.tvAccountName = null;
    target.llAccountName = null;
    target.tvAccountBank = null;
    target.llAccountBank = null;
    target.tvAccountBankBranch = null;
    target.llAccountBankBranch = null;
    target.tvTitleAccount = null;
    target.tvAccount = null;
    target.llAccount = null;
  }
}
