// Stand-in for XPopupExt's TimePickerPopup: a bottom picker with year, month and day wheels kept
// inside the date range; confirm hands the picked date to the TimePickerListener.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;
import com.lxj.xpopupext.listener.TimePickerListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class TimePickerPopup extends BottomPopupView {
    /**
     * Only year, month and day can be picked, unlike the library's TimePickerPopup, which can also
     * show hour, minute and second wheels through its mode setting.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
    public String cancelString, confirmString;
    public int dividerColor = 0xFFD5D5D5, textColorOut = 0xFFA8A8A8, textColorCenter = 0xFF2A2A2A;
    private float lineSpace = 2.4f;
    private boolean isCyclic = true, isCenterLabel;
    private WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    private String title;
    private Calendar date = Calendar.getInstance(), start = new GregorianCalendar(1900, 0, 1), end = new GregorianCalendar(2100, 11, 31);
    private TimePickerListener listener;
    private final WheelView[] wheels = new WheelView[3];

    public TimePickerPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_ext_time_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView cancel = findViewById(R.id.btnCancel), confirm = findViewById(R.id.btnConfirm), tvTitle = findViewById(R.id.tvTitle);
        if (cancelString != null) cancel.setText(cancelString);
        if (confirmString != null) confirm.setText(confirmString);
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        cancel.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            if (listener != null) listener.onTimeConfirm(date.getTime(), v);
            dismiss();
        });
        int[] ids = {R.id.commonWheelData1, R.id.commonWheelData2, R.id.commonWheelData3};
        for (int i = 0; i < 3; i++) {
            WheelView w = wheels[i] = findViewById(ids[i]);
            w.setCyclic(isCyclic);
            w.isCenterLabel(isCenterLabel);
            w.setLineSpacingMultiplier(lineSpace);
            w.setDividerType(dividerType);
            w.setDividerColor(dividerColor);
            w.setTextColorOut(textColorOut);
            w.setTextColorCenter(textColorCenter);
            w.setAlphaGradient(true);
            int field = i;
            w.setOnItemSelectedListener(index -> {
                int value = low(field) + index, day = date.get(Calendar.DAY_OF_MONTH);
                date.set(Calendar.DAY_OF_MONTH, 1);
                date.set(FIELDS[field], value);
                date.set(Calendar.DAY_OF_MONTH, field == 2 ? value : Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                refresh();
                if (listener != null) listener.onTimeChanged(date.getTime());
            });
        }
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.draw_dialog),
                popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f));
        refresh();
    }

    private boolean atEdge(Calendar c, int field) {
        for (int i = 0; i < field; i++) if (date.get(FIELDS[i]) != c.get(FIELDS[i])) return false;
        return true;
    }

    private int low(int field) {
        return atEdge(start, field) ? start.get(FIELDS[field]) : field == 2 ? 1 : 0;
    }

    private int high(int field) {
        return atEdge(end, field) ? end.get(FIELDS[field]) : field == 1 ? 11 : date.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refresh() {
        if (date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        for (int i = 0; i < 3; i++) {
            List<String> items = new ArrayList<>();
            for (int v = low(i); v <= high(i); v++) items.add(i == 0 ? String.valueOf(v) : String.format("%02d", i == 1 ? v + 1 : v));
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(date.get(FIELDS[i]) - low(i));
        }
    }

    public TimePickerPopup isCenterLabel(boolean b) { isCenterLabel = b; return this; }
    public TimePickerPopup setLineSpace(float f) { lineSpace = f; return this; }
    public TimePickerPopup isCyclic(boolean b) { isCyclic = b; return this; }
    public TimePickerPopup setDefaultDate(Calendar c) { date = (Calendar) c.clone(); return this; }
    public TimePickerPopup setDateRange(Calendar from, Calendar to) { start = from; end = to; return this; }
    public TimePickerPopup setTimePickerListener(TimePickerListener l) { listener = l; return this; }
    public TimePickerPopup setFillCenterDividerType() { dividerType = WheelView.DividerType.FILL_CENTER; return this; }
    public TimePickerPopup setTitle(String s) { title = s; return this; }
}

