package com.ralvolor.business.ui.activity.certification;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.library.basemodule.entity.BaseEntity;
import com.library.basemodule.util.SPUtils;
import com.ralvolor.business.R;
import com.ralvolor.business.TestEnv;
import com.ralvolor.business.entity.AuthInfoEntity;
import com.ralvolor.business.net.AppHttpUtils;
import com.ralvolor.business.util.LocationUtils;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the certification tests share: clicks, picked images, dialogs, certifications sent through the API. */
public final class Forms {

    private Forms() {
    }

    public static void click(Activity activity, int id) {
        TestEnv.click(activity.findViewById(id));
    }

    /** Robolectric keeps every start (newest first) until cleared: a checked or answered start is cleared. */
    private static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Waits for the next screen the app starts and checks its class; returns its intent. */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        TestEnv.waitFor(() -> (next[0] = TestEnv.nextStarted()) != null);
        clearStarted();
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Checks the screen the activity started last for a result: its class and request code. */
    public static void startedForResult(Activity activity, Class<?> screen, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        clearStarted();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
    }

    /** Answers the picker the activity started last with images of the given colours, as the gallery would. */
    public static void pickImages(Activity activity, int... colors) throws Exception {
        ClipData clip = null;
        for (int color : colors) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(file));
            if (clip == null) clip = new ClipData("images", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        clearStarted();
    }

    /** Confirms the bottom name dialog shown last with its first entry. */
    public static void confirmNameDialog() {
        TestEnv.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Sets the date picker shown last and confirms it. */
    public static void pickDate(int year, int month, int day) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        TestEnv.click(dialog.getButton(Dialog.BUTTON_POSITIVE));
    }

    /** The signed-in user's certification as the server has it, or null. */
    public static AuthInfoEntity authInfo() {
        BaseEntity<AuthInfoEntity> e = AppHttpUtils.getApiService().authInfo().blockingFirst();
        return e.isOk() ? e.getData() : null;
    }

    /** Sends the signed-in user's certification of the type (2 organisation, 3 doctor) through the API. */
    public static void submit(int type, String name, String validDate, String... more) {
        HashMap<String, Object> form = new HashMap<>();
        form.put("type", String.valueOf(type));
        form.put("name", name);
        form.put("job", type == 2 ? "诊所" : "主治医师");
        form.put("licence", "http://static.example/a.png,http://static.example/b.png");
        form.put("licenceValidDate", validDate);
        form.put("address", "桃园路89号");
        for (int i = 0; i < more.length; i += 2) form.put(more[i], more[i + 1]);
        if (!AppHttpUtils.getApiService().userAuth(form).blockingFirst().isOk()) throw new AssertionError("submit refused");
    }

    public static String token() {
        return SPUtils.getInstance().getString("sp_key_user_token");
    }

    public static void useToken(String token) {
        SPUtils.getInstance().put("sp_key_user_token", token);
    }

    /** Waits until a status screen has loaded: the text field that its data fills has text. */
    public static void waitLoaded(Activity activity, int textId) throws InterruptedException {
        TestEnv.waitFor(() -> ((TextView) activity.findViewById(textId)).length() > 0);
    }

    /** What the organisation search hands back after finding the name and confirming the first row. */
    public static Intent organisation(String name) throws Exception {
        DoctorAffiliatesSearchActivity search = Robolectric.buildActivity(DoctorAffiliatesSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search_name)).setText(name);
        click(search, R.id.tv_search);
        RecyclerView list = search.findViewById(R.id.recycler_search);
        TestEnv.waitFor(() -> list.getChildCount() > 0);
        TestEnv.click(list.getChildAt(0));
        click(search, R.id.tv_relevance);
        assertTrue(search.isFinishing());
        return shadowOf(search).getResultIntent();
    }

    /** Puts the device at the point (location granted) and opens the place picker there. */
    public static ChooseSiteActivity openPlacePicker(double lat, double lng) throws Exception {
        ReflectionHelpers.setStaticField(LocationUtils.class, "LOCATIONUTILS", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return Robolectric.buildActivity(ChooseSiteActivity.class).setup().get();
    }

    /** What the place picker hands back for the first (nearest) place around the device's location. */
    public static Intent nearestPlace(double lat, double lng) throws Exception {
        ChooseSiteActivity picker = openPlacePicker(lat, lng);
        RecyclerView list = picker.findViewById(R.id.recyclerView_site);
        TestEnv.waitFor(() -> list.getChildCount() > 0);
        TestEnv.click(list.getChildAt(0));
        assertTrue(picker.isFinishing());
        return shadowOf(picker).getResultIntent();
    }
}
