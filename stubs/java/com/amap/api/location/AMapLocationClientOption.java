// Stand-in for AMap's AMapLocationClientOption (AMap location SDK, not served here): the options the app sets.
package com.amap.api.location;

public class AMapLocationClientOption {
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

    public enum AMapLocationMode {Hight_Accuracy}

    public enum AMapLocationPurpose {SignIn}

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.mode = mode;
        return this;
    }

    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) {
        return this;
    }
}
