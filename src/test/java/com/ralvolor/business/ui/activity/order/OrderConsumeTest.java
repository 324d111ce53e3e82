/*
 * Exercises order consumption under Robolectric against the stub server. setUp signs in as a
 * certified organisation, creates one order through the back-office stub and parses the order's
 * content into the QR payload, whose id and consumeCode the screens receive as extras. Tests open
 * the QR or typed-code consume screen, wait for the server's answer and check which result page
 * was started. They then confirm through the withdraw endpoints that the balance and settlement
 * list changed once or not at all. The last test checks the result pages' buttons by the
 * EventEntity codes they post on the default EventBus.
 */
package com.ralvolor.business.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.api.ApiService;
import com.ralvolor.business.entity.WithDrawSettleEntity;
import com.ralvolor.business.event.EventEntity;
import com.ralvolor.business.net.AppHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Consuming an organisation's order by its QR content or by its typed code, against the stub
 * server; the result pages.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConsumeTest {

    /**
     * The parsed QR content of the created order; its id and consumeCode fields identify the order
     * to the consume screens.
     */
    private JsonObject qr;
    /**
     * The order number the stub returned, compared with what the scanned screen shows and what the
     * settlement list records.
     */
    private String orderNo;

    @Before
    public void setUp() throws Exception {
        TestEnv.setUp();
        String org = TestEnv.signInCertified(2);
        JsonObject order = TestEnv.backOffice("/stub/order", "mobile", org, "title", "洁牙",
                "money", "88.5", "customerName", "张三").getAsJsonObject();
        orderNo = order.get("orderNo").getAsString();
        qr = JsonParser.parseString(order.get("content").getAsString()).getAsJsonObject();
    }

    /**
     * The consumeCode extra is added only when given, so the typed-code screen can open with its
     * field empty.
     */
    private <A extends Activity> A start(Class<A> type, String id, String consumeCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
        if (consumeCode != null) intent.putExtra("consumeCode", consumeCode);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper after the click so posted UI work, such as a toast for empty input,
     * has run before the assertion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The organisation's balance and its settlements' order numbers, as the withdraw screens read them. */
    private static void assertEarned(double balance, String... orderNos) {
        ApiService api = AppHttpUtils.getApiService();
        assertEquals(balance, api.getWithDrawHome().blockingFirst().getData().getBalance(), 0.001);
        List<String> settled = new ArrayList<>();
        for (WithDrawSettleEntity s : api.withDrawSettleList("1", "20", null).blockingFirst().getData()) settled.add(s.getOrderNo());
        assertEquals(Arrays.asList(orderNos), settled);
    }

    @Test
    public void scannedOrderIsShownAndConsumedOnce() throws Exception {
        String id = qr.get("id").getAsString(), code = qr.get("consumeCode").getAsString();
        QRCodeConsumeActivity a = start(QRCodeConsumeActivity.class, id, code);
        TestEnv.waitFor(() -> text(a, R.id.tv_order_no).equals(orderNo));
        assertEquals("洁牙", text(a, R.id.tv_title));
        assertEquals("88.5", text(a, R.id.tv_money));
        assertEquals("张三", text(a, R.id.tv_customer_name));
        assertEquals("待核销", text(a, R.id.tv_status));
        click(a, R.id.tv_btn_consume);
        TestEnv.waitFor(a::isFinishing);
        // Consuming finishes the screen and starts the success page with the QR id; the balance is
        // then 88.5 from one settlement.
        assertEquals(id, TestEnv.nextStarted(VerifySuccessActivity.class).getStringExtra("id"));
        assertEarned(88.5, orderNo);

        // the same QR again: the order shows as used and consuming ends on the failure page
        QRCodeConsumeActivity again = start(QRCodeConsumeActivity.class, id, code);
        TestEnv.waitFor(() -> text(again, R.id.tv_status).equals("已核销"));
        click(again, R.id.tv_btn_consume);
        TestEnv.waitFor(again::isFinishing);
        assertEquals("该订单已核销", ShadowToast.getTextOfLatestToast());
        TestEnv.nextStarted(VerifyFailureActivity.class);
        // Balance and settlements are unchanged, so the order was credited only once.
        assertEarned(88.5, orderNo);
    }

    @Test
    public void typedCodeConsumesTheOrder() throws Exception {
        ImportCodeConsumeActivity a = start(ImportCodeConsumeActivity.class, qr.get("id").getAsString(), null);
        click(a, R.id.tv_btn_consume);
        // With the field empty, the button only shows a toast and the screen stays open.
        assertEquals("请输入核销码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_consume_code)).setText(qr.get("consumeCode").getAsString());
        click(a, R.id.tv_btn_consume);
        TestEnv.waitFor(a::isFinishing);
        assertEquals(qr.get("id").getAsString(), TestEnv.nextStarted(VerifySuccessActivity.class).getStringExtra("id"));
        assertEarned(88.5, orderNo);
    }

    @Test
    public void wrongCodeEndsOnFailureAndConsumesNothing() throws Exception {
        // The given code is written into the field when the screen opens; it is not the order's
        // code, so the server rejects it, the failure page opens and nothing is credited.
        ImportCodeConsumeActivity a = start(ImportCodeConsumeActivity.class, orderNo, "00000000x");
        assertEquals("00000000x", text(a, R.id.et_consume_code));
        click(a, R.id.tv_btn_consume);
        TestEnv.waitFor(a::isFinishing);
        assertEquals("核销码错误", ShadowToast.getTextOfLatestToast());
        TestEnv.nextStarted(VerifyFailureActivity.class);
        assertEarned(0);
    }

    /**
     * Collects EventEntity posts; only the last test registers this instance.
     */
    private final List<EventEntity> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventEntity e) {
        events.add(e);
    }

    @Test
    public void resultPagesLeadBackToTheWebOrders() {
        EventBus.getDefault().register(this);
        // Two success pages with id 7: the detail button posts code 20 carrying the id, the list
        // button posts code 19 with no content, and each button finishes its page.
        VerifySuccessActivity detail = start(VerifySuccessActivity.class, "7", null);
        click(detail, R.id.tv_btn_order_detail);
        VerifySuccessActivity list = start(VerifySuccessActivity.class, "7", null);
        click(list, R.id.tv_btn_order_list);
        assertTrue(detail.isFinishing() && list.isFinishing());
        assertEquals(2, events.size());
        assertEquals(20, events.get(0).getCode());
        assertEquals("7", events.get(0).getContent());
        assertEquals(19, events.get(1).getCode());
        assertNull(events.get(1).getContent());

        // The failure page needs no extras; its back button only has to finish it.
        VerifyFailureActivity failure = Robolectric.buildActivity(VerifyFailureActivity.class).setup().get();
        click(failure, R.id.tv_btn_back);
        assertTrue(failure.isFinishing());
    }
}
