/*
 * Robolectric tests for ChooseMonthDialog and ChooseNameDialog, shown over a bare Activity. Each
 * test registers a listener that copies its answers into an array, scrolls numberPicker with
 * synthetic touch drags, presses tvConfirm and checks both the answers and that the dialog closed.
 * The main looper is idled after show, before the picker's height is read or a drag is made, and
 * again after every click.
 */
package com.ralvolor.business.ui.dialog;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own set-up Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Drags the picker by dy pixels, as a finger would. */
    private static void drag(View picker, float dy) {
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, dy, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, dy, 0));
    }

    /** A click, then the main looper runs what it posted (ButterKnife re-enables clicks that way). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monthDialogAnswersAllTimeThenFirstDayOfPickedMonth() {
        // An array is used so the listener lambda can write the answers that the test reads
        // afterwards.
        String[] got = new String[2];
        ChooseMonthDialog dialog = new ChooseMonthDialog(activity, "选择月份");
        dialog.setOnStateChangeNameListener((name, date) -> {
            got[0] = name;
            got[1] = date;
        });
        dialog.show();
        // Confirming without a drag answers the first row: all time, with an empty date.
        click(dialog.tvConfirm);
        assertFalse(dialog.isShowing());
        assertEquals("全部时间", got[0]);
        assertEquals("", got[1]);

        // Re-shown as the screens do; the oldest entry is 239 months back.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // The drag is far longer than the list, so the picker stops on its last row, 239 months
        // back.
        drag(dialog.numberPicker, -100000);
        click(dialog.tvConfirm);
        Calendar c = Calendar.getInstance();
        // 239 months is 19 years and 11 months. When the current month is December, the expected
        // answer is January of the year 19 years earlier.
        c.add(Calendar.MONTH, -239);
        int year = c.get(Calendar.YEAR), month = c.get(Calendar.MONTH) + 1;
        assertEquals(String.format(Locale.getDefault(), "%d年%02d月", year, month), got[0]);
        // The date answer is midnight on the first day of that month, with the month padded to two
        // digits.
        assertEquals(String.format(Locale.getDefault(), "%d-%02d-01 00:00:00", year, month), got[1]);
    }

    @Test
    public void nameDialogAnswersTheRowDraggedTo() {
        String[] got = new String[1];
        // Four labels with four rows shown, so the whole list fits in the picker.
        ChooseNameDialog dialog = new ChooseNameDialog(activity, "请选择状态",
                new String[]{"全部类型", "待受理", "已完成", "提现异常"}, 4);
        dialog.setOnStateChangeNameListener(name -> got[0] = name);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        // Four rows shown: a quarter of the height is one row.
        drag(dialog.numberPicker, -dialog.numberPicker.getHeight() / 4f);
        click(dialog.tvConfirm);
        // One row down from the first label is the second label.
        assertEquals("待受理", got[0]);
        assertFalse(dialog.isShowing());
    }
}
