/*
 * Lets the user enter a new withdrawal account and submit it. The type field (1 or 2) decides
 * which ViewStub initView inflates and therefore which fields exist. Type 1 has account name, a
 * bank chosen from a dialog, branch and account number; type 2 has only account and account name.
 * Every edit reruns a completeness check that enables confirm only when all of that type's fields
 * are non-empty. onViewClicked then builds a map from the fields for AddAccountPresenter, and
 * accountSuccess returns to the account-list route when the response is ok.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.listener.OnStateChangeNameListener;
import com.library.basemodule.util.RegexUtils;
import com.library.basemodule.util.StringUtils;
import com.library.basemodule.util.ToastUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.entity.BankEntity;
import com.ralvolor.business.mvp.contract.AddAccountContract;
import com.ralvolor.business.mvp.presenter.AddAccountPresenter;
import com.ralvolor.business.ui.dialog.ChooseNameDialog;
import com.ralvolor.business.util.AssetsUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class AddAccountActivity extends BaseActivity implements AddAccountContract.View {
    /**
     * Injected from the "type" extra. Only 1 and 2 are handled; any other value inflates no form
     * and attaches no watchers.
     */
    public int type;
    ViewStub viewStubBank;
    ViewStub viewStubZfb;
    TextView tvBtnConfirm;
    /**
     * These private views are found inside whichever stub was inflated. For type 2 the branch and
     * bank views stay null, so only type-1 paths touch them.
     */
    private EditText editAccountBankBranch;
    private LinearLayout llAccountBank;
    private TextView tvAccountBank;
    private EditText editAccount;
    private EditText editAccountName;
    /**
     * Bank list read from the bank.json asset. The Consumer in initView fills it, and the bank-row
     * click reads it to build the dialog's names.
     */
    private List<BankEntity> listBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initView() {
        // The button starts disabled because every input starts empty.
        tvBtnConfirm.setSelected(false);
        tvBtnConfirm.setEnabled(false);
        AssetsUtils.getJsonBank("bank.json", new Consumer<List<BankEntity>>() {
            @Override
            public void accept(List<BankEntity> bankEntities) throws Exception {
                listBank = bankEntities;
            }
        });
        // Each ViewStub can be inflated only once, and the inflated view replaces the stub. Fields
        // are therefore looked up in the returned root view.
        switch (type) {
            case 1:
                View bankView = viewStubBank.inflate();
                editAccountName = bankView.findViewById(R.id.edit_accountName);
                llAccountBank = bankView.findViewById(R.id.ll_accountBank);
                tvAccountBank = bankView.findViewById(R.id.tv_accountBank);
                llAccountBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the entity names into an array in list order, so the dialog lists
                        // the banks in the order they appear in bank.json.
                        String[] names = new String[listBank.size()];
                        for (int i = 0; i < listBank.size(); i++) {
                            names[i] = listBank.get(i).getName();
                        }
                        ChooseNameDialog chooseNameDialog = new ChooseNameDialog(mActivity, "请选择开户行", names, 5);
                        chooseNameDialog.setOnStateChangeNameListener(new OnStateChangeNameListener() {
                            @Override
                            public void onStateChangeName(String name) {
                                // Picking a bank only changes a TextView with no watcher on it, so
                                // the same completeness check as afterTextChanged is repeated
                                // here.
                                tvAccountBank.setText(name);
                                if (StringUtils.isNotEmpty(editAccount.getText()) &&
                                        StringUtils.isNotEmpty(editAccountBankBranch.getText()) &&
                                        StringUtils.isNotEmpty(editAccountName.getText().toString()) &&
                                        StringUtils.isNotEmpty(tvAccountBank.getText().toString())) {
                                    tvBtnConfirm.setSelected(true);
                                    tvBtnConfirm.setEnabled(true);
                                } else {
                                    tvBtnConfirm.setSelected(false);
                                    tvBtnConfirm.setEnabled(false);
                                }
                            }
                        });
                        chooseNameDialog.show();

                    }
                });
                // These two are assigned after the click listener is registered. The listener
                // reads them only when the dialog reports a choice, and by then they are set.
                editAccountBankBranch = bankView.findViewById(R.id.edit_accountBankBranch);
                editAccount = bankView.findViewById(R.id.edit_account);

                break;
            case 2:
                View zfbView = viewStubZfb.inflate();
                editAccountName = zfbView.findViewById(R.id.edit_accountName);
                editAccount = zfbView.findViewById(R.id.edit_account);
                break;
            default:
                break;

        }

        // addListener switches on type to attach the watcher, so it must run after the stub's
        // fields above have been assigned.
        addListener();

    }

    @Override
    protected void addListener() {
        // Calls the base implementation first, then attaches the shared textWatcher to the current
        // type's edit texts. tvAccountBank gets no watcher because it changes only through the
        // dialog.
        super.addListener();
        switch (type) {

            case 1:
                editAccountBankBranch.addTextChangedListener(textWatcher);
                editAccount.addTextChangedListener(textWatcher);
                editAccountName.addTextChangedListener(textWatcher);
                break;
            case 2:
                editAccount.addTextChangedListener(textWatcher);
                editAccountName.addTextChangedListener(textWatcher);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked() {
        // A new presenter is created for each click, with this activity as the view that receives
        // accountSuccess.
        AddAccountPresenter presenter = new AddAccountPresenter(AddAccountActivity.this, mActivity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("account", editAccount.getText().toString());
        map.put("accountName", editAccountName.getText().toString());
        // type goes into the map as an int, while every other value is a string.
        map.put("type", type);

        switch (type) {
            case 1:
                map.put("accountBank", tvAccountBank.getText().toString());
                map.put("accountBankBranch", editAccountBankBranch.getText().toString());
                break;
            case 2:
                // Type 2 requires the account to look like a mobile number or an e-mail. Otherwise
                // a toast is shown and nothing is sent. Type 1 account numbers get no format
                // check.
                if (!RegexUtils.isMobileSimple(editAccount.getText()) && !RegexUtils.isEmail(editAccount.getText())) {
                    ToastUtils.showShort("请输入正确的手机号或邮箱");
                    return;
                }
                break;
            default:
                break;
        }

        presenter.addAccount(map);

    }

    @Override
    public void accountSuccess(BaseEntity entity, String msg) {
        // When the response is not ok nothing happens here, and loadFailure is empty too.
        if (entity.isOk()) {
            // CLEAR_TOP together with SINGLE_TOP returns to an existing account-list activity in
            // the back stack. Activities above it, this form included, are finished, and that
            // instance is reused instead of a new one being created.
            ARouter.getInstance().build("/App/ralvolor/withdraw/account").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
        }
    }


    /**
     * One watcher is shared by all edit texts. It ignores which field changed and rechecks the
     * whole form for the current type.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (type) {

                case 1:
                    // All four values must be non-empty, including the bank label, which only the
                    // dialog sets.
                    if (StringUtils.isNotEmpty(editAccount.getText()) &&
                            StringUtils.isNotEmpty(editAccountBankBranch.getText()) &&
                            StringUtils.isNotEmpty(editAccountName.getText().toString()) &&
                            StringUtils.isNotEmpty(tvAccountBank.getText().toString())) {
                        tvBtnConfirm.setSelected(true);
                        tvBtnConfirm.setEnabled(true);
                    } else {
                        tvBtnConfirm.setSelected(false);
                        tvBtnConfirm.setEnabled(false);
                    }
                    break;
                case 2:
                    // Type 2 checks only that account and name are present; the format check waits
                    // until submit.
                    if (StringUtils.isNotEmpty(editAccount.getText()) && StringUtils.isNotEmpty(editAccountName.getText().toString())) {
                        tvBtnConfirm.setSelected(true);
                        tvBtnConfirm.setEnabled(true);
                    } else {
                        tvBtnConfirm.setSelected(false);
                        tvBtnConfirm.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public void loadFailure(int code, String message, String desc) {

    }
}
