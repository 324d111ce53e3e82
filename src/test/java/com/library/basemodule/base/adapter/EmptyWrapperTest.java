/*
 * Checks that the empty wrapper shows its empty view while the wrapped adapter has no items, and
 * the wrapped rows once it has some, by laying out a real RecyclerView under Robolectric.
 */
package com.library.basemodule.base.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class EmptyWrapperTest {

    /**
     * Measures and lays out at exactly 480x800 so the layout manager creates child views without
     * an attached window.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
    }

    @Test
    public void emptyInnerListShowsEmptyViewElseInnerItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> items = new ArrayList<>();
        CommonAdapter<String> inner = new CommonAdapter<String>(activity, items, android.R.layout.simple_list_item_1) {
            @Override
            public void onBind(BaseViewHolder holder, int position, String s) {
                holder.setText(android.R.id.text1, s);
            }
        };
        EmptyWrapper<String> wrapper = new EmptyWrapper<>(inner);
        TextView empty = new TextView(activity);
        wrapper.setEmptyView(empty);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(wrapper);
        layout(rv);
        // With no items the wrapper gives exactly one row, and that row is the empty view instance
        // itself.
        assertEquals(1, rv.getChildCount());
        assertSame(empty, rv.getChildAt(0));

        items.add("甲");
        items.add("乙");
        // The wrapper is notified rather than the inner adapter, since the RecyclerView observes
        // the wrapper.
        wrapper.notifyDataSetChanged();
        layout(rv);
        assertEquals(2, rv.getChildCount());
        // Two rows and no empty view; the inner onBind has bound the second row to the second
        // item.
        assertEquals("乙", ((TextView) rv.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }
}
