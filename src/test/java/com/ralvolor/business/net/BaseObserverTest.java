/*
 * Checks how BaseObserver sorts responses and errors between onSuccess and onFailure. It also
 * checks that the observer shows a loading dialog and toasts the server's message. The test
 * observer writes its callback values into results: the data for a success, or the code then the
 * message for a failure. entity builds responses from JSON with Gson, so each test controls the
 * code and message exactly.
 */
package com.ralvolor.business.net;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.basemodule.entity.BaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private final List<Object> results = new ArrayList<>();

    /**
     * The activity may be null; the failure tests pass null and still expect the toast.
     */
    private BaseObserver<BaseEntity<String>> observer(Activity activity) {
        return new BaseObserver<BaseEntity<String>>(activity) {
            @Override
            public void onSuccess(BaseEntity<String> entity) {
                results.add(entity.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                results.add(code);
                results.add(message);
            }
        };
    }

    private static BaseEntity<String> entity(String json) {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson reads data as a
        // String.
        return new Gson().fromJson(json, new TypeToken<BaseEntity<String>>() {}.getType());
    }

    @Test
    public void okGoesToOnSuccessWhileTheLoadingShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PublishSubject<BaseEntity<String>> response = PublishSubject.create();
        // Subscribing alone shows the loading dialog, before any response, so it can be fetched as
        // the latest dialog on the next line.
        response.subscribe(observer(activity));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        response.onNext(entity("{\"code\":200,\"msg\":\"success\",\"data\":\"key\"}"));
        // The dialog is checked only after onComplete, once the response has been handled.
        response.onComplete();
        assertEquals(Arrays.asList("key"), results);
        assertFalse(loading.isShowing());
    }

    @Test
    public void notOkGoesToOnFailureWithTheServersCodeAndMessage() {
        // Any code other than 200, here 501, goes to onFailure with the server's own code and
        // message, and the message is toasted too.
        Observable.just(entity("{\"code\":501,\"msg\":\"最多只能设置6张封面图\",\"data\":null}")).subscribe(observer(null));
        assertEquals(Arrays.asList(501, "最多只能设置6张封面图"), results);
        assertEquals("最多只能设置6张封面图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpAndNetworkErrorsGoToOnFailure() {
        // Response.error builds a failed Retrofit response with status 404, which HttpException
        // wraps.
        Response<?> notFound = Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "not found"));
        Observable.<BaseEntity<String>>error(new HttpException(notFound)).subscribe(observer(null));
        // An IOException carries no HTTP status, so it reaches onFailure with the code -1.
        Observable.<BaseEntity<String>>error(new IOException("refused")).subscribe(observer(null));
        assertEquals(404, results.get(0));
        assertEquals(-1, results.get(2));
        // Each failure adds a code and a message, so two failures give 4 entries, with the codes
        // at indices 0 and 2.
        assertEquals(4, results.size());
    }
}
