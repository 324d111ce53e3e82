// Stand-in for AMap's PoiItem (AMap search SDK, not served here): one place of the place list; Parcelable, so it
// travels as an intent extra.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class PoiItem implements Parcelable {
    /** title, snippet, provinceCode, provinceName, cityCode, cityName, adCode, adName */
    private final String[] text;
    private final LatLonPoint point;

    private static final String[] KEYS = {"title", "snippet", "provinceCode", "provinceName", "cityCode", "cityName", "adCode", "adName"};

    /** A place of stubs/resources/amap-places.json. */
    public PoiItem(JSONObject place) {
        text = new String[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) text[i] = place.optString(KEYS[i]);
        point = new LatLonPoint(place.optDouble("lat"), place.optDouble("lng"));
    }

    private PoiItem(Parcel in) {
        text = in.createStringArray();
        point = new LatLonPoint(in.readDouble(), in.readDouble());
    }

    public String getTitle() {
        return text[0];
    }

    public String getSnippet() {
        return text[1];
    }

    public String getProvinceCode() {
        return text[2];
    }

    public String getProvinceName() {
        return text[3];
    }

    public String getCityCode() {
        return text[4];
    }

    public String getCityName() {
        return text[5];
    }

    public String getAdCode() {
        return text[6];
    }

    public String getAdName() {
        return text[7];
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(text);
        dest.writeDouble(point.getLatitude());
        dest.writeDouble(point.getLongitude());
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            return new PoiItem(in);
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
