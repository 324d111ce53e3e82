/*
 * Robolectric tests that drive the withdrawal screens end to end, with the data behind them set up
 * by TestEnv: a signed-in certified user, settled orders, cash accounts and back-office status
 * changes. Each test builds an activity, waits on its asynchronous loads with TestEnv.waitFor,
 * then takes the intent that screen started and builds the next activity from it. Results are
 * checked on the views and also through direct ApiService calls such as withDrawList. Helpers
 * imported from WithdrawAccountsTest do the clicks and read dialog messages and started intents.
 * pick drives the number-picker dialogs that the list screens use for their status and month
 * filters.
 */
package com.ralvolor.business.ui.activity.withdraw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.basemodule.util.ConcealAccountUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.ApiService;
import com.ralvolor.business.api.UrlConstants;
import com.ralvolor.business.entity.WithDrawEntity;
import com.ralvolor.business.net.AppHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.ralvolor.business.ui.activity.withdraw.WithdrawAccountsTest.accountsForResult;
import static com.ralvolor.business.ui.activity.withdraw.WithdrawAccountsTest.click;
import static com.ralvolor.business.ui.activity.withdraw.WithdrawAccountsTest.dialogMessage;
import static com.ralvolor.business.ui.activity.withdraw.WithdrawAccountsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance, withdrawing, withdrawal records and the income list of an organisation with settled orders. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawMoneyTest {

    /**
     * Taken in setUp only after sign-in. Tests use it to create and read withdrawals directly,
     * without going through the screens.
     */
    private ApiService api;
    /**
     * The phone number returned by signInCertified, passed to every TestEnv seeding call so that
     * orders and accounts are made for the signed-in user.
     */
    private String mobile;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        // Sign-in comes after TestEnv.setUp and before the ApiService is fetched, in that order.
        mobile = TestEnv.signInCertified(2);
        api = AppHttpUtils.getApiService();
    }

    /**
     * Blocks until tvBalance has text, which means the home data has arrived. The no-network test
     * builds the home itself because that text would never appear there.
     */
    private WithdrawHomeActivity home() throws Exception {
        WithdrawHomeActivity home = Robolectric.buildActivity(WithdrawHomeActivity.class).setup().get();
        TestEnv.waitFor(() -> home.tvBalance.length() > 0);
        return home;
    }

    private List<WithDrawEntity> withdrawals() {
        // Both filter arguments are empty, and blockingFirst waits for the first response. Callers
        // read get(0) only when a single withdrawal exists.
        return api.withDrawList("", "").blockingFirst().getData();
    }

    /** Picks the row that many below the first in the open picker dialog, one drag per row, and confirms. */
    private static void pick(int rows, int shown) {
        // The picker inside the latest dialog is dragged once per row, and then the dialog's
        // confirm view is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View picker = dialog.findViewById(R.id.number_picker);
        for (int i = 0; i < rows; i++) {
            // The clock is read again for each row, so every drag is a separate gesture with its
            // own down time.
            long t = SystemClock.uptimeMillis();
            // One row is the picker height divided by the rows shown, and the value is negative so
            // the drag goes up. For example, a 400 px picker showing 4 rows gives dy = -100.
            float dy = -picker.getHeight() / (float) shown;
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, dy, 0));
            picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, dy, 0));
        }
        click(dialog.findViewById(R.id.tv_confirm));
    }

    /**
     * Throws if the view with that id is missing or is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Calendar.add carries over into the year, so month(1) taken in January gives December of the
     * year before. Locale.ROOT keeps the digits ASCII so they match the screens' labels.
     */
    private static String month(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -back);
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(c.getTime());
    }

    @Test
    public void homeShowsBalanceAndTotals() throws Exception {
        // 100 + 50.5 = 150.5. It is both the withdrawable balance and the income total, since
        // nothing has been withdrawn yet.
        TestEnv.settledOrder(mobile, "100");
        TestEnv.settledOrder(mobile, "50.5");
        WithdrawHomeActivity home = home();
        assertEquals("150.5", home.tvBalance.getText().toString());
        assertEquals("150.5", home.tvBalanceSum.getText().toString());
        assertEquals("0.0", home.tvCashWithdrawMoneySum.getText().toString());
        // Nothing is in progress, so the in-progress label stays empty.
        assertEquals("", home.tvCashWithdrawingMoney.getText().toString());
    }

    @Test
    public void withdrawWithoutAccountAsksToAddOne() throws Exception {
        TestEnv.settledOrder(mobile, "100");
        WithdrawHomeActivity home = home();
        // No cash account has been added, so the withdraw button opens a prompt instead of the
        // drawing screen.
        click(home.tvBtnWithdraw);
        assertEquals("您还没有设置提现帐号哦！请设置 提现帐号后再申请提现", dialogMessage());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        // The prompt's confirm button and llBtnAccount both lead to the account screen opened for
        // a result.
        accountsForResult(home);
        click(home.llBtnAccount);
        accountsForResult(home);
    }

    @Test
    public void withdrawToDefaultAccountThenSuccessAndPendingDetails() throws Exception {
        TestEnv.settledOrder(mobile, "100");
        // Type 1 is the bank card and type 2 is the number later shown as the 支付宝 account.
        TestEnv.addCashAccount(mobile, 1, "6222021234567890");
        TestEnv.addCashAccount(mobile, 2, "13800001111");
        WithdrawHomeActivity home = home();
        click(home.tvBtnWithdraw);
        Intent next = started(DrawingsActivity.class);
        // The home passes its whole balance as a double extra.
        assertEquals(100.0, next.getDoubleExtra("balance", 0), 0);
        DrawingsActivity drawings = Robolectric.buildActivity(DrawingsActivity.class, next).setup().get();
        assertEquals("￥100.0", drawings.tvMoney.getText().toString());
        assertEquals("可提现金额 100.0", drawings.tvCanWithdraw.getText().toString());
        TestEnv.waitFor(() -> drawings.tvDefaultAccount.length() > 0);
        // The first account added is the default, labelled with its bank and last four digits.
        assertEquals("中国银行(尾号7890)", drawings.tvDefaultAccount.getText().toString());
        click(drawings.tvBtnSubmit);
        // Submitting closes the drawing screen.
        TestEnv.waitFor(drawings::isFinishing);
        // the home reloads on event 21
        TestEnv.waitFor(() -> home.tvCashWithdrawingMoney.getText().toString().equals("当前提现中100.0元"));
        // The whole 100 was withdrawn, so nothing is left.
        assertEquals("0.0", home.tvBalance.getText().toString());
        WithDrawEntity made = withdrawals().get(0);
        assertEquals("6222021234567890", made.getAccount());

        // The success screen gets the id of the withdrawal just made.
        next = started(WithdrawSuccessActivity.class);
        assertEquals(made.getId(), next.getIntExtra("id", 0));
        WithdrawSuccessActivity success = Robolectric.buildActivity(WithdrawSuccessActivity.class, next).setup().get();
        click(success.tvBtnWithdrawDetails);
        // The details button closes the success screen and opens the details screen with that same
        // id.
        assertTrue(success.isFinishing());
        next = started(WithdrawDetailsActivity.class);
        assertEquals(made.getId(), next.getIntExtra("id", 0));
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class, next).setup().get();
        TestEnv.waitFor(() -> details.tvStatus.length() > 0);
        assertEquals("待受理", details.tvStatus.getText().toString());
        assertEquals("100.0", details.tvMoney.getText().toString());
        assertEquals("中国银行(尾号7890)", details.tvAccount.getText().toString());
        assertEquals(made.getOrderNo(), details.tvOrderNo.getText().toString());
        // While a withdrawal is pending, the actual-money and handle-date rows stay hidden.
        assertEquals(View.GONE, details.llActualMoney.getVisibility());
        assertEquals(View.GONE, details.llHandleDate.getVisibility());
    }

    @Test
    public void withdrawToAChosenAccount() throws Exception {
        TestEnv.settledOrder(mobile, "80");
        TestEnv.addCashAccount(mobile, 1, "6222021234567890");
        TestEnv.addCashAccount(mobile, 2, "13800001111");
        // The drawing screen is built directly with the balance extra, the way the home would pass
        // it.
        DrawingsActivity drawings = Robolectric.buildActivity(DrawingsActivity.class,
                new Intent().putExtra("balance", 80.0)).setup().get();
        TestEnv.waitFor(() -> drawings.tvDefaultAccount.length() > 0);
        click(drawings.llAccount);
        Intent next = accountsForResult(drawings);
        // entranceType 1 opens the account list in picking mode.
        assertEquals(1, next.getIntExtra("entranceType", 0));
        WithdrawAccountActivity accounts = Robolectric.buildActivity(WithdrawAccountActivity.class, next).setup().get();
        TestEnv.waitFor(() -> accounts.recyclerView.getChildCount() == 2);
        // The second row is the 支付宝 account.
        click(accounts.recyclerView.getChildAt(1).findViewById(R.id.cl_main));
        assertTrue(accounts.isFinishing());
        // Picking finishes the list with result code 2.
        assertEquals(2, shadowOf(accounts).getResultCode());
        // The activities are built separately, so the list's result is handed to the drawing
        // screen by hand, with request code 1.
        drawings.onActivityResult(1, 2, shadowOf(accounts).getResultIntent());
        // The expected label masks the number with the same ConcealAccountUtils call.
        assertEquals("支付宝账号(" + ConcealAccountUtils.phoneConceal("13800001111") + ")", drawings.tvDefaultAccount.getText().toString());
        click(drawings.tvBtnSubmit);
        TestEnv.waitFor(drawings::isFinishing);
        assertEquals("13800001111", withdrawals().get(0).getAccount());
        // The whole balance of 80.0 goes out.
        assertEquals(80.0, withdrawals().get(0).getMoney(), 0);
    }

    @Test
    public void submitWithoutAnAccountAsksForOne() throws Exception {
        TestEnv.settledOrder(mobile, "100");
        DrawingsActivity drawings = Robolectric.buildActivity(DrawingsActivity.class,
                new Intent().putExtra("balance", 100.0)).setup().get();
        // No account exists, so there is no default account to submit to.
        click(drawings.tvBtnSubmit);
        assertEquals("请选择提现帐号", ShadowToast.getTextOfLatestToast());
        assertFalse(drawings.isFinishing());
        // The toast is shown, the screen stays open and no withdrawal is made.
        assertTrue(withdrawals().isEmpty());
    }

    @Test
    public void withdrawWhileTheHomeDataFailedOpensNothing() throws Exception {
        TestEnv.settledOrder(mobile, "100");
        TestEnv.addCashAccount(mobile, 1, "6222021234567890");
        UrlConstants.DEVELOP_URL = "http://127.0.0.1:1"; // no network
        WithdrawHomeActivity home = Robolectric.buildActivity(WithdrawHomeActivity.class).setup().get();
        TestEnv.waitFor(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        click(home.llBtnAccount);
        Intent accounts = accountsForResult(home);
        // Taking the account intent off the queue means that the assertNull below sees only what
        // starts after withdraw is clicked.
        TestEnv.nextStarted(WithdrawAccountActivity.class);
        // The account screen reports one account, yet withdraw still opens nothing because the
        // home data never loaded.
        shadowOf(home).receiveResult(accounts, 0, new Intent().putExtra("cashAccountCount", 1));
        click(home.tvBtnWithdraw);
        assertNull(TestEnv.nextStarted());
    }

    @Test
    public void secondWithdrawWhileOneIsInProgressWaits() throws Exception {
        TestEnv.settledOrder(mobile, "100");
        TestEnv.addCashAccount(mobile, 1, "6222021234567890");
        // A withdrawal of 40 is made through the API with the first account's id, and it stays
        // pending.
        api.withdrawSave(api.withDrawAccountList().blockingFirst().getData().get(0).getId(), "40").blockingFirst();
        WithdrawHomeActivity home = home();
        assertEquals("当前提现中40.0元", home.tvCashWithdrawingMoney.getText().toString());
        click(home.tvBtnWithdraw);
        // A pending withdrawal blocks a new one with a dialog, without opening the drawing screen.
        assertEquals("您当前有进行中的提现，请耐心等待上一笔提现完成后再进行申请", dialogMessage());
    }

    @Test
    public void finishedAndFailedWithdrawalsInRecordsByMonthAndStatus() throws Exception {
        TestEnv.settledOrder(mobile, "100");
        TestEnv.addCashAccount(mobile, 1, "6222021234567890");
        // The 100 balance covers both 60 and 30.
        int account = api.withDrawAccountList().blockingFirst().getData().get(0).getId();
        int done = api.withdrawSave(account, "60").blockingFirst().getData().getId();
        // The back-office stub sets the 60 withdrawal to status 2 (已完成) and the 30 one to status 3
        // (提现失败) with a remark.
        TestEnv.backOffice("/stub/withdraw", "id", String.valueOf(done), "status", "2");
        int failed = api.withdrawSave(account, "30").blockingFirst().getData().getId();
        TestEnv.backOffice("/stub/withdraw", "id", String.valueOf(failed), "status", "3", "remark", "帐号异常");

        click(home().llBtnRecord);
        WithdrawListRecordActivity records = Robolectric.buildActivity(WithdrawListRecordActivity.class,
                started(WithdrawListRecordActivity.class)).setup().get();
        RecyclerView list = records.recyclerView;
        TestEnv.waitFor(() -> list.getChildCount() == 2);
        // The failed withdrawal was made last and is listed first.
        TextView failedStatus = list.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("提现失败", failedStatus.getText().toString());
        assertEquals(Color.parseColor("#F5A623"), failedStatus.getCurrentTextColor());
        assertEquals("中国银行(尾号7890)", text(list.getChildAt(0), R.id.tv_accountBankAndAccount));
        assertEquals("已完成", text(list.getChildAt(1), R.id.tv_status));

        click(records.llStatus);
        // The status picker moves two rows down from its first row to 已完成. Only the 60 withdrawal
        // matches, and its actual amount is shown.
        pick(2, 4);
        assertEquals("已完成", records.tvStatus.getText().toString());
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_status) != null);
        assertEquals("60.0", text(list.getChildAt(0), R.id.tv_actualMoney));
        click(records.llBeginDate);
        // In the month picker, the first row is all time, the second is the current month and the
        // third is the month before. Two rows down picks the previous month, which holds no
        // records, so the first child stops being a record row.
        pick(2, 5);
        TestEnv.waitFor(() -> list.getChildAt(0).findViewById(R.id.tv_status) == null);
        click(records.llBeginDate);
        // One row down picks the current month. Its label is written as yyyy年MM月, and the list
        // comes back with only the finished record because the status filter still holds.
        pick(1, 5);
        assertEquals(month(0).replace("-", "年") + "月", records.tvBeginDate.getText().toString());
        TestEnv.waitFor(() -> list.getChildAt(0).findViewById(R.id.tv_status) != null);
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping a record opens its details by id.
        click(list.getChildAt(0));
        Intent next = started(WithdrawDetailsActivity.class);
        assertEquals(done, next.getIntExtra("id", 0));
        WithdrawDetailsActivity finished = Robolectric.buildActivity(WithdrawDetailsActivity.class, next).setup().get();
        TestEnv.waitFor(() -> finished.tvStatus.length() > 0);
        assertEquals("已完成", finished.tvStatus.getText().toString());
        assertEquals("60.0", finished.tvActualMoney.getText().toString());
        // A finished withdrawal shows its handle date and actual money, and hides the error
        // remark.
        assertEquals(View.VISIBLE, finished.llHandleDate.getVisibility());
        assertEquals(View.GONE, finished.llErrRemark.getVisibility());
        // The failed withdrawal's details are opened directly by id. They show the back-office
        // remark and hide the actual money.
        WithdrawDetailsActivity fail = Robolectric.buildActivity(WithdrawDetailsActivity.class,
                new Intent().putExtra("id", failed)).setup().get();
        TestEnv.waitFor(() -> fail.tvStatus.length() > 0);
        assertEquals("提现失败", fail.tvStatus.getText().toString());
        assertEquals("帐号异常", fail.tvErrRemark.getText().toString());
        assertEquals(View.GONE, fail.llActualMoney.getVisibility());
    }

    @Test
    public void incomePagesByTwentyUnderDateHeadersWithTheMonthsTotal() throws Exception {
        // 21 orders of 1 each: one more than a page of 20.
        for (int i = 0; i < 21; i++) TestEnv.settledOrder(mobile, "1");
        click(home().tvBtnReturnsDetailed);
        WithDrawSettleListActivity income = Robolectric.buildActivity(WithDrawSettleListActivity.class,
                started(WithDrawSettleListActivity.class)).setup().get();
        RecyclerView list = income.recyclerView;
        TestEnv.waitFor(() -> income.tvSettleMoney.length() > 0 && list.getAdapter().getItemCount() > 1);
        // The total is shown with two decimals, and the hint has no month prefix while all time is
        // selected.
        assertEquals("21.00", income.tvSettleMoney.getText().toString());
        assertEquals("收益合计（元）", income.tvHintSettleMoney.getText().toString());
        // one date header, the first page's 20 rows and the load-more footer
        assertEquals(22, list.getAdapter().getItemCount());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        // The first child is the date header for today, and the first order row comes after it.
        assertEquals(today, text(list.getChildAt(0), R.id.tv_settleDate));
        assertEquals("订单1", text(list.getChildAt(1), R.id.tv_title));

        // Scrolling to the footer at position 21 loads page 2. That adds the 21st row, making 23
        // items.
        list.scrollToPosition(21);
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 23);
        // With every order loaded, the footer at position 22 reads 没有更多了.
        list.scrollToPosition(22);
        TestEnv.waitFor(() -> {
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(22);
            return footer != null && "没有更多了".equals(((TextView) ((ViewGroup) footer.itemView).getChildAt(0)).getText().toString());
        });

        click(income.llBeginDate);
        // Two rows down picks the previous month. It has no income, its total is 0.00 and its hint
        // is prefixed with that month.
        pick(2, 5);
        TestEnv.waitFor(() -> income.tvSettleMoney.getText().toString().equals("0.00"));
        assertEquals(month(1) + " 收益合计（元）", income.tvHintSettleMoney.getText().toString());
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(income.llBeginDate);
        // One row down picks the current month, which reloads page 1 only: the header, 20 rows and
        // the footer.
        pick(1, 5);
        TestEnv.waitFor(() -> income.tvSettleMoney.getText().toString().equals("21.00"));
        assertEquals(month(0) + " 收益合计（元）", income.tvHintSettleMoney.getText().toString());
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 22);
    }

    @Test
    public void incomeLoadMoreFailureRetriesTheSamePage() throws Exception {
        for (int i = 0; i < 21; i++) TestEnv.settledOrder(mobile, "1");
        WithDrawSettleListActivity income = Robolectric.buildActivity(WithDrawSettleListActivity.class).setup().get();
        RecyclerView list = income.recyclerView;
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 22);
        // The real base URL is saved so it can be put back before the retry.
        String server = UrlConstants.DEVELOP_URL;
        UrlConstants.DEVELOP_URL = "http://127.0.0.1:1"; // the network drops before page 2
        // Scrolling to the footer requests page 2. The request fails, and the footer turns into a
        // retry prompt.
        list.scrollToPosition(21);
        TestEnv.waitFor(() -> {
            RecyclerView.ViewHolder footer = list.findViewHolderForAdapterPosition(21);
            return footer != null && "加载失败，点击重试".equals(((TextView) ((ViewGroup) footer.itemView).getChildAt(0)).getText().toString());
        });
        UrlConstants.DEVELOP_URL = server;
        // Clicking the footer retries with the server reachable again.
        click(list.findViewHolderForAdapterPosition(21).itemView);
        // page 2's row, not an empty page 3
        TestEnv.waitFor(() -> list.getAdapter().getItemCount() == 23);
    }
}
