// Stand-in for CityPicker (not served here): a dialog listing the located city first, then the cities to pick
// from. A tap on a city answers onPick; a tap on the located row while it has no city asks onLocate.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";
    /** locateComplete's state for a successful location. */
    private static final int SUCCESS = 132;
    /**
     * Eight fixed names, each given an empty province and code. The library reads its full city
     * list from a bundled database and adds hot cities and search.
     */
    private static final String[] CITIES = {"北京", "上海", "广州", "深圳", "杭州", "南京", "武汉", "成都"};

    private final FragmentActivity activity;
    private LocatedCity located;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        located = city;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.listener = listener;
        dialog.located = located == null || located.getName().isEmpty() ? null : located;
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    /** Hands the shown picker the located city; any state but SUCCESS leaves it asking to locate. */
    public void locateComplete(LocatedCity city, int state) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (f instanceof PickerDialog) ((PickerDialog) f).setLocated(state == SUCCESS ? city : null);
    }

    public static class PickerDialog extends DialogFragment {
        OnPickListener listener;
        LocatedCity located;
        private final List<City> cities = new ArrayList<>();
        private ArrayAdapter<String> adapter;
        private boolean picked;

        {
            for (String c : CITIES) cities.add(new City(c, "", ""));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ListView list = new ListView(inflater.getContext());
            adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
            list.setAdapter(adapter);
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (listener == null) return;
                if (position == 0 && located == null) {
                    listener.onLocate();
                    return;
                }
                picked = true;
                listener.onPick(position, position == 0 ? located : cities.get(position - 1));
                dismiss();
            });
            fill();
            return list;
        }

        void setLocated(LocatedCity city) {
            located = city;
            if (adapter != null) fill();
        }

        private void fill() {
            adapter.clear();
            adapter.add("当前定位：" + (located == null ? "定位中...（点击重新定位）" : located.getName()));
            for (City c : cities) adapter.add(c.getName());
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (!picked && listener != null) listener.onCancel();
        }
    }
}
