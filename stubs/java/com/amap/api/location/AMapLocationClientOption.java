// Stand-in for AMap's AMapLocationClientOption (AMap location SDK, not served here): the stand-in client always
// asks every enabled provider, so the mode and purpose the app sets change nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {Hight_Accuracy}

    public enum AMapLocationPurpose {SignIn}

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }
}
