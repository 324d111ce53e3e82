// Stand-in for AMap's PoiSearch (AMap search SDK, a vendor server, not served here): searches the place list of
// stubs/resources/amap-places.json by keyword (title or address), city and, with a bound, distance from its centre.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    /** AMap's result codes: success, invalid parameter. */
    private static final int OK = 1000, INVALID = 1901;
    private static List<PoiItem> places;

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread, as AMap does. */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bound != null && bound.center == null) {
                listener.onPoiSearched(null, INVALID);
                return;
            }
            ArrayList<PoiItem> found = new ArrayList<>();
            for (PoiItem p : places()) {
                if (!p.getTitle().contains(query.keyword) && !p.getSnippet().contains(query.keyword)) continue;
                if (!query.city.isEmpty() && !p.getCityName().contains(query.city) && !query.city.contains(p.getCityName())) continue;
                if (bound != null && distance(bound.center, p) > bound.radius) continue;
                found.add(p);
            }
            if (bound != null && bound.sortByDistance)
                Collections.sort(found, (a, b) -> Float.compare(distance(bound.center, a), distance(bound.center, b)));
            int from = Math.min(found.size(), query.pageNum * query.pageSize);
            int to = Math.min(found.size(), from + query.pageSize);
            listener.onPoiSearched(new PoiResult(query, bound, new ArrayList<>(found.subList(from, to))), OK);
        });
    }

    /** The nearest place within 50 km of the point, or null (the location stand-in names its city so). */
    public static PoiItem nearest(double lat, double lng) {
        PoiItem best = null;
        float min = 50000;
        for (PoiItem p : places()) {
            float d = distance(new LatLonPoint(lat, lng), p);
            if (d < min) {
                min = d;
                best = p;
            }
        }
        return best;
    }

    private static float distance(LatLonPoint from, PoiItem to) {
        float[] d = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatLonPoint().getLatitude(), to.getLatLonPoint().getLongitude(), d);
        return d[0];
    }

    private static synchronized List<PoiItem> places() {
        if (places != null) return places;
        places = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("/amap-places.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONArray list = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < list.length(); i++) places.add(new PoiItem(list.getJSONObject(i)));
        } catch (Exception e) {
            throw new IllegalStateException("amap-places.json not on the class path", e);
        }
        return places;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /** keyword, type (not used by the place list), city ("" for all). */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** 0 is the first page. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean sortByDistance;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.sortByDistance = isDistanceSort;
        }
    }
}
