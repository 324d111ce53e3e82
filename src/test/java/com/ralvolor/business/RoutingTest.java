/*
 * Walks every route of the App group. For each it builds sample extras from the route's declared
 * parameter types, navigates, checks that the started intent targets the route's class, launches
 * that activity with the intent under Robolectric and compares each injected field with the value
 * sent. extra and put switch on the same type codes, so they must stay in step.
 */
package com.ralvolor.business;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$App;
import com.google.gson.Gson;
import com.ralvolor.business.entity.GoodAtEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private static final Gson GSON = new Gson();

    /** Every route key, navigated with extras of the kinds its callers pass, opens its screen with them injected. */
    @Test
    public void everyRouteOpensItsScreenWithItsExtras() throws Exception {
        TestEnv.setUp();
        TestEnv.signInCertified(2);
        Application app = RuntimeEnvironment.getApplication();
        Map<String, RouteMeta> routes = new HashMap<>();
        // loadInto fills the map with each path of the App group and its route metadata.
        new ARouter$$Group$$App().loadInto(routes);
        // Pinned count: adding a route to the group or removing one means changing this number.
        assertEquals(49, routes.size());
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            Class<?> screen = route.getValue().getDestination();
            Postcard postcard = ARouter.getInstance().build(route.getKey());
            Map<String, Object> extras = new HashMap<>();
            Map<String, Integer> params = route.getValue().getParamsType() == null ? Collections.emptyMap() : route.getValue().getParamsType();
            for (Map.Entry<String, Integer> param : params.entrySet()) {
                // The field's declared type is passed so a serializable sample can be parsed into
                // exactly that class.
                Object value = extra(param.getKey(), param.getValue(), field(screen, param.getKey()).getType());
                extras.put(param.getKey(), value);
                put(postcard, param.getKey(), param.getValue(), value);
            }
            postcard.navigation();
            // Without a context, ARouter starts the screen from the application, so the intent is
            // taken from the application's shadow.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(route.getKey(), screen.getName(), intent.getComponent().getClassName());
            // setup runs the lifecycle up to resume with the navigated intent, so injection must
            // have filled the fields before they are read below.
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
            for (Map.Entry<String, Object> extra : extras.entrySet()) {
                Object injected = field(screen, extra.getKey()).get(activity);
                if (extra.getValue() instanceof Bundle) {
                    // an Object extra (selectData) comes as the caller's Bundle of good-at entities; the screen keeps their ids
                    assertEquals(route.getKey(), Collections.singletonList("101"), injected);
                } else {
                    // Comparing JSON lets boxed and primitive numbers, and equal entities, match
                    // by content rather than by identity.
                    assertEquals(route.getKey() + " " + extra.getKey(), GSON.toJson(extra.getValue()), GSON.toJson(injected));
                }
            }
            activity.finish();
        }
    }

    /** A value of the route parameter's type, as its callers give it. */
    private static Object extra(String name, int type, Class<?> fieldType) {
        // The codes pair up with put: 0 boolean, 3 int, 7 double, 8 string, 9 serializable, and
        // any other an object carried in a Bundle.
        switch (type) {
            case 0:
                return true;
            case 3:
                return 1;
            case 7:
                return 88.5;
            case 8:
                if ("videoPath".equals(name)) {
                    // Registers media info for this data source with Robolectric's media player
                    // shadow, so a screen that plays the path can prepare it.
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://static.example/v.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
                    return "http://static.example/v.mp4";
                }
                return "url".equals(name) ? "http://static.example/page.html" : name + "-1";
            case 9:
                // Gson parses the same JSON into whatever type the field has and ignores keys that
                // type lacks.
                return GSON.fromJson("{\"id\":1,\"licenceValidDate\":\"2099-12-31 00:00:00\",\"url\":\"http://static.example/e.png\"}", fieldType);
            default:
                Bundle bundle = new Bundle();
                ArrayList<GoodAtEntity> goodAt = new ArrayList<>();
                goodAt.add(GSON.fromJson("{\"id\":101,\"name\":\"双眼皮\"}", GoodAtEntity.class));
                // The list is stored under the parameter's own name, so the screen finds it under
                // that key.
                bundle.putSerializable(name, goodAt);
                return bundle;
        }
    }

    private static void put(Postcard postcard, String name, int type, Object value) {
        switch (type) {
            case 0:
                postcard.withBoolean(name, (Boolean) value);
                break;
            case 3:
                postcard.withInt(name, (Integer) value);
                break;
            case 7:
                postcard.withDouble(name, (Double) value);
                break;
            case 8:
                postcard.withString(name, (String) value);
                break;
            case 9:
                postcard.withSerializable(name, (Serializable) value);
                break;
            default:
                postcard.with((Bundle) value);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // Walks up the superclasses so fields declared in a base activity are found; setAccessible
        // lets non-public ones be read.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
