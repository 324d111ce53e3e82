// Stand-in for update_app's HttpManager (not served here): the app's HTTP access for the update check.
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {
    /** GETs url with params; the answer comes to callback on the main thread. */
    void asyncGet(String url, Map<String, String> params, Callback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
