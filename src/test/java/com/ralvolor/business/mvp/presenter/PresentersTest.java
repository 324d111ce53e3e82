/*
 * Runs presenters against a live stub server and checks the callbacks that reach their contract
 * views. setUp starts the environment through TestEnv and builds a bare Robolectric Activity,
 * which every presenter receives. Each view is a dynamic proxy that appends one array per callback
 * to the shared calls list. next then waits for an entry and removes the oldest one, so a test
 * reads the callbacks in the order they arrived. Tests that need an account call TestEnv.signIn or
 * TestEnv.register before building a presenter.
 */
package com.ralvolor.business.mvp.presenter;

import android.app.Activity;

import com.ralvolor.business.TestEnv;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.entity.EntityTagList;
import com.ralvolor.business.entity.GoodAtEntity;
import com.ralvolor.business.entity.PhotoPageEntity;
import com.ralvolor.business.entity.PicBaseEntity;
import com.ralvolor.business.entity.UserDataEntity;
import com.ralvolor.business.entity.UserEntity;
import com.ralvolor.business.entity.WithDrawHomeEntity;
import com.ralvolor.business.mvp.contract.DoctorGoodATContract;
import com.ralvolor.business.mvp.contract.DoctorRegisterContract;
import com.ralvolor.business.mvp.contract.GetUserDataContract;
import com.ralvolor.business.mvp.contract.HonorAlbumContract;
import com.ralvolor.business.mvp.contract.LoginPawContract;
import com.ralvolor.business.mvp.contract.SendSMSContract;
import com.ralvolor.business.mvp.contract.StatusOrganizationRegisterContract;
import com.ralvolor.business.mvp.contract.WithdrawHomeContract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * One presenter of each endpoint family against the stub server, as the screens call them.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    /**
     * Kept from TestEnv.setUp so a test can read what the server stored, such as the SMS code it
     * issued.
     */
    private StubServer server;
    private Activity activity;
    /**
     * Shared by every proxy made in one test. Index 0 of each entry is the method name and the
     * arguments follow, so a callback's first argument is at index 1.
     */
    private final List<Object[]> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestEnv.setUp();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A contract view that records each callback as {name, args...}. */
    private <V> V view(Class<V> type) {
        // The proxy implements only the given contract interface and returns null for every call.
        // Any view method is recorded, not only the callbacks a test waits for.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> {
            List<Object> call = new ArrayList<>();
            call.add(m.getName());
            // The argument array is null for a method with no parameters, so such a callback is
            // recorded as just {name}.
            if (a != null) call.addAll(Arrays.asList(a));
            calls.add(call.toArray());
            return null;
        }));
    }

    /** Waits for the next callback and checks its name. */
    private Object[] next(String name) throws InterruptedException {
        // Presenters answer after a network round trip, so the list is polled instead of read at
        // once.
        TestEnv.waitFor(() -> !calls.isEmpty());
        // The entry is removed before its name is checked, so a mismatched callback is consumed as
        // well as reported.
        Object[] call = calls.remove(0);
        // The message is the whole recorded call, so an unexpected loadFailure shows its code,
        // message and path.
        assertEquals(Arrays.toString(call), name, call[0]);
        return call;
    }

    /**
     * Success is judged by the view callback. The server must then hold a 6-character code for
     * this mobile under the REGISTER type.
     */
    @Test
    public void sendSMSEncryptsTheBodyWithTheFetchedKey() throws Exception {
        String mobile = TestEnv.newMobile();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", "REGISTER");
        new SendSMSPresenter(view(SendSMSContract.View.class), activity).sendSMS(map);
        next("sendSMSSuccess");
        assertEquals(6, server.smsCode(mobile, "REGISTER").length());
    }

    @Test
    public void loginFailsWithTheServersMessageThenSucceedsWithToken() throws Exception {
        String mobile = TestEnv.newMobile();
        TestEnv.register(mobile);
        LoginPawPresenter presenter = new LoginPawPresenter(view(LoginPawContract.View.class), activity);
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("password", "wrong!");
        presenter.LoginPaw(map);
        // loadFailure carries the HTTP-style code, the server's message and the endpoint path, in
        // that order.
        assertEquals(Arrays.asList("loadFailure", 400, "密码错误", "/manage/user/login"), Arrays.asList(next("loadFailure")));

        map.put("password", TestEnv.PASSWORD);
        presenter.LoginPaw(map);
        // Index 1 is the first callback argument, here the logged-in user.
        UserEntity user = (UserEntity) next("loginSuccess")[1];
        assertEquals(32, user.getToken().length());
        assertEquals(mobile, user.getMobile());
        // For a mobile registered through TestEnv.register, the user's name is expected to equal
        // the mobile.
        assertEquals(mobile, user.getUserInfo().getName());
    }

    @Test
    public void photosAddedShowInTheAlbumPageAndTheUserData() throws Exception {
        TestEnv.signIn();
        HonorAlbumPresenter album = new HonorAlbumPresenter(view(HonorAlbumContract.View.class), activity);
        // Two picture URLs are passed as one comma-separated string under the first argument 1.
        album.addIMG(1, "http://static.example/a.png,http://static.example/b.png");
        // Index 2 of addOrDelSuccess is the endpoint path, which tells which operation succeeded.
        assertEquals("/manage/user/ext/photo/add", next("addOrDelSuccess")[2]);
        album.getList(1, 1, 10);
        @SuppressWarnings("unchecked")
        PhotoPageEntity<List<PicBaseEntity>> page = (PhotoPageEntity<List<PicBaseEntity>>) next("listSuccess")[1];
        // The second entry is the second URL, so the page keeps the order of the comma-separated
        // list.
        assertEquals("http://static.example/b.png", page.getData().get(1).getUrl());

        new GetUserDataPresenter(view(GetUserDataContract.View.class), activity).getData();
        UserDataEntity data = (UserDataEntity) next("getDataSuccess")[1];
        // The user data counts both added pictures as honour images and lists them with the same
        // ids as the album page.
        assertEquals(2, data.getHonorImage().getTotal());
        assertEquals(page.getData().get(0).getId(), data.getHonorImage().getRecords().get(0).getId());
        assertNotNull(data.getExtDoctor());
        // The doctor-photo list stays at 0, so the added pictures count only toward the honour
        // images.
        assertEquals(0, data.getDoctorPhoto().getTotal());
    }

    @Test
    public void chosenTagsComeBackAsGoodAtList() throws Exception {
        TestEnv.signIn();
        DoctorGoodATPresenter presenter = new DoctorGoodATPresenter(view(DoctorGoodATContract.View.class), activity);
        presenter.tagList();
        @SuppressWarnings("unchecked")
        List<EntityTagList> tags = (List<EntityTagList>) next("tagListSuccess")[1];
        // Takes the first tag of the second group, so the tag list must have at least two groups.
        int tagId = tags.get(1).getList().get(0).getId();
        presenter.goodAtAdd(String.valueOf(tagId));
        assertEquals("/manage/user/doctor/goodAt/add", next("goodAtDeleteOrAddSuccess")[2]);
        presenter.goodAtList();
        @SuppressWarnings("unchecked")
        List<GoodAtEntity> goodAt = (List<GoodAtEntity>) next("goodAtListSuccess")[1];
        // The chosen tag must come back as the first good-at entry, with the same id and name.
        assertEquals(tagId, goodAt.get(0).getId());
        assertEquals(tags.get(1).getList().get(0).getName(), goodAt.get(0).getName());
    }

    @Test
    public void submittedCertificationReadsBackAsAuthInfo() throws Exception {
        TestEnv.signIn();
        HashMap<String, Object> map = new HashMap<>();
        // The map holds mixed value types: type is a string while lat is a Double.
        map.put("type", "3");
        map.put("name", "张医生");
        map.put("job", "主治医师");
        map.put("licence", "http://static.example/l.png");
        map.put("licenceValidDate", "2099-01-01 00:00:00");
        map.put("lat", 30.5);
        new DoctorRegisterPresenter(view(DoctorRegisterContract.View.class), activity).authDoctor(map);
        // The first authSuccess comes from the registration view; its arguments are not checked.
        next("authSuccess");

        new StatusAuthPresenter(view(StatusOrganizationRegisterContract.View.class), activity).authNet();
        // The status view also reports through authSuccess, with the read-back certification at
        // index 1.
        AuthInfoEntity info = (AuthInfoEntity) next("authSuccess")[1];
        assertEquals(2, info.getReviewFlag());
        assertEquals("http://static.example/l.png", info.getDoctorLicence());
        assertEquals("http://static.example/l.png", info.getExtJson().getLicence());
        assertEquals("2099-01-01 00:00:00", info.getLicenceValidDate());
        // A delta of 0 demands an exact match of the latitude sent.
        assertEquals(30.5, info.getLat(), 0);
        assertFalse(info.isExpired());
    }

    @Test
    public void withdrawHomeOfANewUser() throws Exception {
        TestEnv.signIn();
        new WithdrawHomePresenter(view(WithdrawHomeContract.View.class), activity).getWithDrawData();
        WithDrawHomeEntity home = (WithDrawHomeEntity) next("dataSuccess")[1];
        // A newly signed-in user has a zero balance and no cash accounts.
        assertEquals(0, home.getBalance(), 0);
        assertEquals(0, home.getCashAccountCount());
    }
}
