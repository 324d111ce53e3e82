/*
 * Covers the withdrawal account flow under Robolectric against the stub server: the SMS check
 * screen, the type choice, the type 1 and type 2 add forms, the account list with its default,
 * delete and two-account limit, and the details screen. Each test signs in through TestEnv and
 * drives screens built from the intents the previous screen started. While requests run it waits
 * on the loading dialog or polls with TestEnv.waitFor, and it reads saved state back through
 * withDrawAccountList.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.library.basemodule.util.ConcealAccountUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.entity.WithDrawAccountEntity;
import com.ralvolor.business.net.AppHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal accounts: SMS check, add form, list (default, delete, pick, limit), details. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAccountsTest {

    /**
     * The signed-in user's mobile; the stub server's SMS code is looked up for it, and the verify
     * screen shows it concealed.
     */
    private String mobile;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        mobile = TestEnv.signIn();
    }

    /**
     * Idles the main looper after clicking so the toasts and dialogs the click posts exist before
     * the next check.
     */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the request's loading dialog is gone. */
    static void awaitRequest() throws InterruptedException {
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Message text of the latest dialog, as shown for the two-account limit.
     */
    static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    private static List<WithDrawAccountEntity> accounts() {
        return AppHttpUtils.getApiService().withDrawAccountList().blockingFirst().getData();
    }

    /**
     * Returns the item view at an adapter position, which must already be laid out, since there is
     * no holder otherwise.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The screen the app started last, checked to be of the class. */
    static Intent started(Class<?> screen) {
        Intent next = TestEnv.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The account list the activity started for request 1. */
    static Intent accountsForResult(Activity from) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(WithdrawAccountActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        return next.intent;
    }

    private AddAccountVerifyMsgActivity verify() throws Exception {
        AddAccountVerifyMsgActivity verify = Robolectric.buildActivity(AddAccountVerifyMsgActivity.class).setup().get();
        // the code goes out on opening; the countdown starts once it is sent
        TestEnv.waitFor(() -> !verify.tvBtnCode.isEnabled());
        return verify;
    }

    /** The type choice the verify screen opened; the option clicked opens the form of its type. */
    private static AddAccountActivity form(int option, int type) {
        AddAccountChoiceTypeActivity choice = Robolectric.buildActivity(AddAccountChoiceTypeActivity.class,
                started(AddAccountChoiceTypeActivity.class)).setup().get();
        click(choice.findViewById(option));
        Intent next = started(AddAccountActivity.class);
        // The form intent's type extra must equal the expected type; 0 means the extra is missing.
        assertEquals(type, next.getIntExtra("type", 0));
        return Robolectric.buildActivity(AddAccountActivity.class, next).setup().get();
    }

    @Test
    public void addBankAccountAfterSmsCodeWithBankFromTheList() throws Exception {
        AddAccountVerifyMsgActivity verify = verify();
        assertEquals("验证码已发送至您的手机号" + ConcealAccountUtils.phoneConceal(mobile), verify.tvPhone.getText().toString());
        assertFalse(verify.tvBtnNext.isEnabled());
        // The code the stub server issued for this mobile under the ADD_CASH_ACCOUNT scene; no
        // toast after the request means it was accepted.
        verify.editCode.setText(TestEnv.server().smsCode(mobile, "ADD_CASH_ACCOUNT"));
        click(verify.tvBtnNext);
        awaitRequest();
        assertNull(ShadowToast.getLatestToast());

        AddAccountActivity form = form(R.id.ll_btn_type_YH, 1);
        ((TextView) form.findViewById(R.id.edit_accountName)).setText("张三");
        ((TextView) form.findViewById(R.id.edit_accountBankBranch)).setText("北京分行");
        ((TextView) form.findViewById(R.id.edit_account)).setText("6222021234567890");
        // With name, branch and number filled but no bank chosen, confirming stays disabled.
        assertFalse(form.tvBtnConfirm.isEnabled());
        // listBank is private and filled asynchronously, so reflection lets the test wait until it
        // is set before opening the bank picker.
        Field banks = AddAccountActivity.class.getDeclaredField("listBank");
        banks.setAccessible(true);
        TestEnv.waitFor(() -> {
            try {
                return banks.get(form) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(form.findViewById(R.id.ll_accountBank));
        // Confirming the bank dialog without scrolling takes its initial choice; the form then
        // shows that bank and enables confirming.
        Dialog banksDialog = ShadowDialog.getLatestDialog();
        click(banksDialog.findViewById(R.id.tv_confirm));
        assertEquals("中国工商银行", text(form.getWindow().getDecorView(), R.id.tv_accountBank));
        assertTrue(form.tvBtnConfirm.isEnabled());
        click(form.tvBtnConfirm);
        awaitRequest();
        // Only the two flags are masked out, so other flags on the intent do not fail the check.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, started(WithdrawAccountActivity.class).getFlags() & flags);
        WithDrawAccountEntity saved = accounts().get(0);
        assertEquals(1, saved.getType());
        assertEquals("中国工商银行", saved.getAccountBank());
        assertEquals("北京分行", saved.getAccountBankBranch());
        assertEquals("6222021234567890", saved.getAccount());
        // The first account saved gets defaultFlag 2, the value the list test reads after making
        // an account default.
        assertEquals(2, saved.getDefaultFlag());
    }

    @Test
    public void bankFormReadsTheBankListAndClosesItsAsset() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        Field refs = AssetManager.class.getDeclaredField("mNumRefs");
        refs.setAccessible(true);
        // each asset stream open holds a reference of the AssetManager; the list is read on the io
        // scheduler: run that read here, between two counts
        TestScheduler io = new TestScheduler();
        // The handler holds every io-scheduled task on the TestScheduler until triggerActions, so
        // the counts before and after bracket exactly that read.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            AddAccountActivity form = Robolectric.buildActivity(AddAccountActivity.class, new Intent().putExtra("type", 1)).setup().get();
            int open = refs.getInt(assets);
            io.triggerActions();
            // An equal count after the read means the asset stream it opened was closed again.
            assertEquals(open, refs.getInt(assets));
            Field banks = AddAccountActivity.class.getDeclaredField("listBank");
            banks.setAccessible(true);
            // The list is delivered on the main thread, so the looper is idled before the field is
            // read.
            ShadowLooper.idleMainLooper();
            assertFalse(((List<?>) banks.get(form)).isEmpty());
        } finally {
            // Resetting restores the real schedulers for later tests even when an assertion fails.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void wrongOrEmptyCodeAndAlipayAccountNeitherMobileNorEmailAreRefused() throws Exception {
        AddAccountVerifyMsgActivity verify = verify();
        String code = TestEnv.server().smsCode(mobile, "ADD_CASH_ACCOUNT");
        // Changing only the first character gives a wrong code one digit off, e.g. 123456 becomes
        // 223456 and 234567 becomes 134567.
        verify.editCode.setText((code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(verify.tvBtnNext);
        awaitRequest();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        verify.editCode.setText("");
        // An empty code is refused locally with a toast, so no request is awaited.
        click(verify.tvBtnNext);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        verify.editCode.setText(code);
        click(verify.tvBtnNext);
        awaitRequest();

        AddAccountActivity form = form(R.id.ll_btn_type_ZFB, 2);
        ((TextView) form.findViewById(R.id.edit_accountName)).setText("张三");
        // With only the name filled, confirming is disabled.
        assertFalse(form.tvBtnConfirm.isEnabled());
        ((TextView) form.findViewById(R.id.edit_account)).setText("zhangsan");
        // An account that is neither a mobile number nor an email is refused with a toast and
        // nothing is saved; an email address is accepted and stored as type 2.
        click(form.tvBtnConfirm);
        assertEquals("请输入正确的手机号或邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(accounts().isEmpty());
        ((TextView) form.findViewById(R.id.edit_account)).setText("zhangsan@example.com");
        click(form.tvBtnConfirm);
        awaitRequest();
        assertEquals("zhangsan@example.com", accounts().get(0).getAccount());
        assertEquals(2, accounts().get(0).getType());
    }

    @Test
    public void listSetsDefaultDeletesRefusesAThirdAndShowsDetails() throws Exception {
        // The controller is kept so newIntent can later be delivered to the same activity.
        ActivityController<WithdrawAccountActivity> controller = Robolectric.buildActivity(WithdrawAccountActivity.class).setup();
        WithdrawAccountActivity list = controller.get();
        // no account: the empty view's own button opens the verify screen
        click(list.recyclerView.getChildAt(0).findViewById(R.id.tv_btn_add));
        started(AddAccountVerifyMsgActivity.class);

        // Accounts are added directly on the server, type 1 then type 2, so the open list only
        // learns of them through the new intent.
        TestEnv.addCashAccount(mobile, 1, "6222021234567890");
        TestEnv.addCashAccount(mobile, 2, "13800001111");
        // the add form comes back through CLEAR_TOP | SINGLE_TOP: a new intent reloads
        controller.newIntent(new Intent());
        // Both the adapter count and the laid-out child count must reach 2 before rows are read by
        // position.
        TestEnv.waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 2 && list.recyclerView.getChildCount() == 2);
        assertEquals(View.VISIBLE, list.tvAdd.getVisibility());
        View bank = row(list.recyclerView, 0), alipay = row(list.recyclerView, 1);
        assertEquals("中国银行", text(bank, R.id.tv_accountBank));
        // The bank row shows only the last four digits of 6222021234567890, the type 2 row shows
        // its mobile concealed by ConcealAccountUtils, and the first account added carries the
        // default badge.
        assertEquals("尾号7890", text(bank, R.id.tv_account));
        assertTrue(bank.findViewById(R.id.tv_isDefaultFlag).isShown());
        assertEquals("支付宝账号", text(alipay, R.id.tv_accountBank));
        assertEquals(ConcealAccountUtils.phoneConceal("13800001111"), text(alipay, R.id.tv_account));
        assertFalse(alipay.findViewById(R.id.tv_isDefaultFlag).isShown());

        // With two accounts, the add button shows the limit dialog instead of starting the verify
        // screen.
        click(list.tvAdd);
        assertEquals("仅可以添加两个提现帐号哦！", dialogMessage());

        // Making row 1 default moves the badge off row 0 and sets defaultFlag 2 on the server's
        // second account.
        click(alipay.findViewById(R.id.tv_btn_setting_default));
        TestEnv.waitFor(() -> row(list.recyclerView, 1).findViewById(R.id.tv_isDefaultFlag).isShown());
        assertFalse(row(list.recyclerView, 0).findViewById(R.id.tv_isDefaultFlag).isShown());
        assertEquals(2, accounts().get(1).getDefaultFlag());

        // Deleting the bank row leaves one account, after which adding opens the verify screen
        // again.
        click(row(list.recyclerView, 0).findViewById(R.id.tv_btn_del));
        TestEnv.waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("13800001111", accounts().get(0).getAccount());
        click(list.tvAdd);
        started(AddAccountVerifyMsgActivity.class);
        // Tapping a row's main area opens the details, which for a type 2 account hide the bank
        // line.
        click(row(list.recyclerView, 0).findViewById(R.id.cl_main));
        AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class,
                started(AccountDetailsActivity.class)).setup().get();
        assertEquals("支付宝账号", details.tvTitleAccount.getText().toString());
        assertEquals("13800001111", details.tvAccount.getText().toString());
        assertEquals("张三", details.tvAccountName.getText().toString());
        assertEquals(View.GONE, details.llAccountBank.getVisibility());

        // Back leaves result code 0 with the remaining account count, 1, under cashAccountCount;
        // -1 would mean the extra is missing.
        list.onBackPressed();
        assertEquals(0, shadowOf(list).getResultCode());
        assertEquals(1, shadowOf(list).getResultIntent().getIntExtra("cashAccountCount", -1));
    }
}
