// Stand-in for update_app's ExceptionHandler (not served here): told of a failed update check.
package com.vector.update_app;

public interface ExceptionHandler {
    void onException(Exception e);
}
