/*
 * Lets the user pick a place from an AMap map and hands it back to the caller. A location fix from
 * the shared LocationUtils moves the camera, sets the search centre and city, and starts a nearby
 * search; each finished camera move starts another one around the new centre. Typing or pressing
 * search runs a keyword search whose results show in a second list, which replaces the title bar
 * until Back. Both kinds of search go through initPoiSearch and reply to onPoiSearched, which
 * fills the site list or the search list. Tapping a row in either list returns its PoiItem under
 * "PoiItem" with RESULT_OK and finishes.
 */
package com.ralvolor.business.ui.activity.certification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.library.basemodule.base.adapter.MultiItemTypeAdapter;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.widget.TitleBarLayout;
import com.ralvolor.business.R;
import com.ralvolor.business.base.BaseActivity;
import com.ralvolor.business.ui.adapter.ChooseSiteAdapter;
import com.ralvolor.business.util.LocationUtils;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class ChooseSiteActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMap.OnMyLocationChangeListener {


    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.recyclerView_site)
    RecyclerView recyclerViewSite;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_edit_search)
    EditText tvEditSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_btn_location)
    ImageView imgBtnLocation;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;

    /**
     * Zoom level used both when a location fix arrives and when the location button recentres the
     * map.
     */
    private static final int DEFAULT_ZOOM = 18;
    private AMap mAMap;

    /**
     * Centre of the nearby search, set from each successful fix and from each finished camera
     * move; it stays null until one of those happens.
     */
    private LatLonPoint centerLp;
    private ChooseSiteAdapter adapterSite;
    private ChooseSiteAdapter adapterSearch;
    /**
     * These two lists are the instances handed to the adapters in initView, so onPoiSearched
     * clears and refills them in place instead of assigning new lists.
     */
    private List<PoiItem> poiItemListSite;
    private List<PoiItem> poiItemListSearch;

    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * City passed to every POI query. It starts empty and is overwritten by each successful fix
     * and by a pick in the city picker.
     */
    private String city = "";
    /**
     * Last located city, kept apart from city so the picker's located entry still shows it after
     * the user has picked another city.
     */
    private String cityLocation = "";
    // 定位相关
    private MyLocationStyle myLocationStyle;
    private AMapLocationListener mAMapLocationListener;
    /**
     * Null until the first successful fix; while it is null the location button does nothing.
     */
    private LatLng myLatlng;

    /**
     * Says which list the latest search is for: 0 for the list near the map centre, 1 for the
     * keyword list. Each reply lands in the list of its own search (see onPoiSearched).
     */
    private int typeListRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_site;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity's lifecycle calls passed on to it; onResume, onPause,
        // onSaveInstanceState and onDestroy below do the same.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initMap();
        poiItemListSite = new ArrayList<>();
        poiItemListSearch = new ArrayList<>();
        recyclerViewSite.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        adapterSite = new ChooseSiteAdapter(mActivity, poiItemListSite);
        adapterSearch = new ChooseSiteAdapter(mActivity, poiItemListSearch);
        recyclerViewSite.setAdapter(adapterSite);
        recyclerViewSearch.setAdapter(adapterSearch);
        // One listener serves both adapters, and the row's parent view decides which list the
        // position indexes.
        MultiItemTypeAdapter.OnItemClickListener listener = new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // The tapped list gives the place.
                if (view.getParent() == recyclerViewSite) {//地图滑动
                    intent.putExtra("PoiItem", poiItemListSite.get(position));
                } else {//搜索
                    intent.putExtra("PoiItem", poiItemListSearch.get(position));
                }

                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };
        adapterSite.setOnItemClickListener(listener);
        adapterSearch.setOnItemClickListener(listener);
        tvEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, keystrokes included, starts a new keyword search at once, and the
                // reply fills the search list even while that list is hidden.
                initPoiSearch(false);
            }
        });
        tvEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void initMap() {
        mAMap = mapView.getMap();
        mAMap.setMyLocationEnabled(true);

        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);//缩放按钮
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);//旋转.

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location));
// 自定义精度范围的圆形边框颜色  都为0则透明
        myLocationStyle.strokeWidth(1f);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
// 设置圆形的填充颜色   都为0则透明
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        // onMyLocationChange only logs; the camera and the searches are driven by the
        // LocationUtils listener instead.
        mAMap.setOnMyLocationChangeListener(this);

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                centerLp = new LatLonPoint(target.latitude, target.longitude);
                initPoiSearch(true);
            }

        });
        initLocation();

        initPoiSearch(true);
    }


    /**
     * Builds a new query and PoiSearch on each call, always with the current search-box text and
     * city. With isScroll true it adds a 5000 m bound around centerLp, so the reply carries a
     * bound and fills the site list. With false there is no bound and the reply fills the search
     * list. For example, text "cafe" with isScroll true asks for "cafe" within 5000 m of the
     * centre, so typing narrows the nearby list too. Nothing here cancels an earlier search, so
     * replies are applied in the order they arrive.
     */
    private void initPoiSearch(boolean isScroll) {
        query = new PoiSearch.Query(tvEditSearch.getText().toString(), "", city);
        // Only page 0 with 20 items per page is requested; no further pages are loaded.
        query.setPageSize(20);
        query.setPageNum(0);
        poiSearch = new PoiSearch(this, query);
        if (isScroll) {
            typeListRefresh = 0;
            poiSearch.setBound(new PoiSearch.SearchBound(centerLp, 5000, true));
        } else {
            typeListRefresh = 1;
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        mAMapLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A fix counts only when it is non-empty and its error code is 0. A failed fix
                // that is not null is logged and changes nothing.
                if (ObjectUtils.isNotEmpty(amapLocation) && amapLocation.getErrorCode() == 0) {
                    myLatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    final LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    // The camera moves to the fix before the nearby search starts around that same
                    // point.
                    mAMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(location, DEFAULT_ZOOM));
                    centerLp = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                    // This search starts before city is updated below, so it uses the city held
                    // before this fix, which is empty on the first fix.
                    initPoiSearch(true);
                    city = amapLocation.getCity();
                    cityLocation = city;
                    tvCity.setText(city);
                    // 132: located successfully
                    CityPicker.from(ChooseSiteActivity.this).locateComplete(new LocatedCity(cityLocation, "未知", "0"), 132);
                } else if (amapLocation != null) {
                    LogUtils.e("定位失败 code = " + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        };
        // The listener is added to the shared LocationUtils instance, so later calls to
        // startLocation, such as from the city picker, also reach it; onDestroy removes it.
        LocationUtils.getInstance().addAMapLocationListener(mAMapLocationListener).startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationUtils.getInstance().removeAMapLocationListener(mAMapLocationListener);
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void loadFailure(int code, String msg, String error) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        Log.d("jere", "onPoiSearched: " + rCode + result);
        // Only rCode 1000 is handled; any other code leaves both lists as they were.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                // The reply's own bound tells its list: nearby searches have one, keyword searches none.
                if (result.getBound() != null) {
                    ArrayList<PoiItem> list = result.getPois();
                    poiItemListSite.clear();
                    poiItemListSite.addAll(list);
                    // Scrolling to the top first makes the new results show from their first row.
                    recyclerViewSite.scrollToPosition(0);
                    adapterSite.notifyDataSetChanged();

                } else {
                    ArrayList<PoiItem> list = result.getPois();
                    poiItemListSearch.clear();
                    poiItemListSearch.addAll(list);
                    recyclerViewSearch.scrollToPosition(0);
                    adapterSearch.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
        }
    }

    @OnClick({R.id.tv_city, R.id.tv_search, R.id.img_btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The picker shows cityLocation as its located entry. Picking a city only changes
                // city and the label, and the next search uses it. Asking the picker to locate
                // restarts LocationUtils, which reaches the listener set up in initLocation and
                // refreshes the camera, the city and the nearby list.
                CityPicker.from(mActivity)
                        .setLocatedCity(new LocatedCity(cityLocation, "", "0"))
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                city = data.getName();
                                tvCity.setText(city);
                            }

                            @Override
                            public void onLocate() {
                                Log.d("jere", "onLocate: ");
                                LocationUtils.getInstance().startLocation();

                            }

                            @Override
                            public void onCancel() {

                            }
                        })
                        .show();
                break;
            case R.id.tv_search:
                toSearch();
                break;
            case R.id.img_btn_location:
                if (myLatlng != null) {
                    mAMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(myLatlng, DEFAULT_ZOOM));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the keyword list is open the title bar is GONE, so the first Back closes the list
        // and restores the title bar, and only a second Back leaves the activity.
        if (titleBar.getVisibility() == View.GONE) {
            titleBar.setVisibility(View.VISIBLE);
            recyclerViewSearch.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the keyword list in place of the title bar and searches with the current text.
     */
    private void toSearch() {
        titleBar.setVisibility(View.GONE);
        recyclerViewSearch.setVisibility(View.VISIBLE);
        initPoiSearch(false);
    }
}
