/*
 * Bottom dialog for choosing either all time or one of the last 240 months, reported to an
 * OnMonthChangeListener. initData builds two parallel structures: display labels in mNameList and
 * matching Calendar objects in list, each with an all-time entry at index 0. onValueChange stores
 * the picker index. A confirm click turns that index into a label and a first-of-month timestamp
 * string for the listener.
 */
package com.ralvolor.business.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.library.basemodule.dialog.BaseBottomDialog;
import com.library.basemodule.listener.OnMonthChangeListener;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.widget.NumberPickerView;
import com.ralvolor.business.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChooseMonthDialog extends BaseBottomDialog implements NumberPickerView.OnValueChangeListener {


    NumberPickerView numberPicker;
    TextView tvCancel;
    TextView tvTitle;
    TextView tvConfirm;
    private int selectPosition;
    private List<Calendar> list;
    private String[] mNameList;
    private String title;
    private String mName;
    /**
     * Years covered by the picker. With 20, the picker holds 20 * 12 = 240 months plus the
     * all-time row, giving 241 entries.
     */
    private int YEARS_SUM = 20;

    private OnMonthChangeListener mOnStateChangeNameListener;


    public void setOnStateChangeNameListener(OnMonthChangeListener onStateChangeNameListener) {
        mOnStateChangeNameListener = onStateChangeNameListener;
    }

    public ChooseMonthDialog(Context context, String title) {
        super(context);
        this.title = title;

    }

    @Override
    protected void initData() {
        mNameList = new String[YEARS_SUM * 12 + 1];
        list = new ArrayList<>();
        // The null placeholder keeps list indices aligned with mNameList, whose index 0 is the
        // all-time label. Confirm never reads this entry because it skips position 0.
        list.add(null);
        Calendar calendar = (Calendar) Calendar.getInstance().clone();
        mNameList[0] = "全部时间";


        for (int i = 0; i < YEARS_SUM * 12; i++) {
            // Each month stores its own clone before calendar is moved back, so list entries don't
            // all end up pointing at the final date.
            Calendar monthCalendar = (Calendar) calendar.clone();
            list.add(monthCalendar);
            mNameList[i + 1] = String.format(Locale.getDefault(), "%d年%02d月",
                    monthCalendar.get(Calendar.YEAR), monthCalendar.get(Calendar.MONTH) + 1);
            // Steps back one month per pass, and Calendar rolls the year back when passing
            // January. So i = 0 is the current month (picker index 1) and i = 239 is 239 months
            // earlier (picker index 240).
            calendar.add(Calendar.MONTH, -1);
        }


        numberPicker.setShowCount(5);
        tvTitle.setText(title);
        numberPicker.setOnValueChangedListener(this);
        numberPicker.refreshByNewDisplayedValues(
                mNameList);
        // Nothing is scrolled yet, so the default is "all time" to match selectPosition's initial 0.
        mName = mNameList[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_medical;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog closes before the listener runs, and no callback is made when no
                // listener has been set.
                dismiss();
                if (ObjectUtils.isNotEmpty(mOnStateChangeNameListener)) {
                    // Index 0 is "all time", which sends an empty date
                    String date = "";
                    if (selectPosition != 0) {
                        // Builds midnight on the first day of the chosen month. For example, a
                        // Calendar with MONTH 2 gives "<year>-03-01 00:00:00"; Calendar.MONTH is
                        // zero-based, hence the + 1.
                        date = String.format(Locale.getDefault(), "%d-%02d-01 00:00:00",
                                list.get(selectPosition).get(Calendar.YEAR), list.get(selectPosition).get(Calendar.MONTH) + 1);
                    }
                    mOnStateChangeNameListener.onStateChangeName(mName, date);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        mName = mNameList[newVal];
        // selectPosition must track the picker value so that onViewClicked reads the matching Calendar.
        selectPosition = newVal;
        LogUtils.e(mNameList[newVal]);
    }
}
