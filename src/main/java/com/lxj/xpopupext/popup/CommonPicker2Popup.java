/*
 * Bottom popup with two linked wheel pickers: the first shows list, and the second shows list2 or
 * a replacement list. The setters store data, labels, indices and units, and they must run before
 * onCreate fills both wheels. initMeasureData chooses the second wheel's content from the first
 * wheel's value, and each first-wheel selection calls it again to rebuild the second wheel.
 * currentItem2 carries the second wheel's index across those rebuilds. Confirm passes the first
 * list's string and the second adapter's string to the listener, unless isVailedData rejects the
 * pair.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;
import com.lxj.xpopupext.listener.CommonPicker2Listener;

import java.util.ArrayList;
import java.util.List;

public class CommonPicker2Popup extends BottomPopupView {
    TextView btnCancel;
    TextView btnConfirm;
    protected CommonPicker2Listener commonPickerListener;
    /**
     * Selects the rules in initMeasureData: 1, 2 and any other value each replace the second
     * wheel's content for different first-wheel values.
     */
    int measureUnit;
    String title;
    protected WheelView wheelView1, wheelView2;
    private int itemsVisibleCount = 5;
    private int itemTextSize = 16;
    public int dividerColor = Color.TRANSPARENT;
    public float lineSpace = 2.4f;
    public int textColorOut = 0xFFa8a8a8;
    public int textColorCenter = 0xFF2a2a2a;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * -1 means no custom background, and applyLightTheme then draws the draw_dialog colour instead
     * of a resource.
     */
    int backgroundId = -1;

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    // 数据源
    protected List<String> dataTemp = new ArrayList<>();
    boolean isCenterLabel = false;
    boolean isCyclic = true;
    String label1 = "";

    String label2 = "";
    List<String> list = new ArrayList<>();
    List<String> list2 = new ArrayList<>();
    /**
     * Index into list for the first wheel; onCreate reads list at this index, so list must have an
     * element there.
     */
    int currentItem = 0;
    /**
     * Index for the second wheel; it is updated whenever that wheel is scrolled, and
     * initMeasureData clamps or remaps it when the second wheel's content changes.
     */
    int currentItem2 = 0;

    public CommonPicker2Popup(@NonNull Context context) {
        super(context);
    }

    public int getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(int measureUnit) {
        this.measureUnit = measureUnit;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_two_common_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The eight values "4" to "11" are only a starting content: both places in this class that
        // show dataTemp clear and refill it first.
        dataTemp = new ArrayList<>();


        for (int i = 4; i < 12; i++) {
            dataTemp.add(String.valueOf(i));
        }
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        wheelView1 = (WheelView) findViewById(R.id.commonWheelData1);
        wheelView2 = (WheelView) findViewById(R.id.commonWheelData2);

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setTextColor(XPopup.getPrimaryColor());
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index1 = wheelView1.getCurrentItem();
                int index2 = wheelView2.getCurrentItem();

                // When the check fails, the popup stays open and the listener is not called.
                if (isVailedData()) {
                    if (commonPickerListener != null) {
                        // The second value is read from the wheel's own adapter rather than list2,
                        // because initMeasureData may have swapped in a shorter list.
                        ArrayWheelAdapter arrayWheelAdapter = (ArrayWheelAdapter) wheelView2.getAdapter();
                        String info1 = list.get(index1);
                        String info2 = (String) arrayWheelAdapter.items.get(index2);
                        commonPickerListener.onItemSelected(info1, info2);
                    }
                    dismiss();
                }
            }
        });
        // Runs before the first wheel is built, so the second wheel starts with the content that
        // matches the initially selected first value.
        initMeasureData(list.get(currentItem).toString());
        initWheelData(wheelView1, label1, currentItem, list);
        TextView tv = (TextView) findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
    }


    /**
     * Rebuilds the second wheel for the given first-wheel value. With measureUnit 1, "7" limits it
     * to "0" to "2" and lowers currentItem2 to at most 2, so index 5 becomes 2. With measureUnit
     * 2, "46" shows "0","1" and "27" shows "9", and the old selection is looked up by its text:
     * with list2 "0" to "9" and currentItem2 1, the text "1" stays at index 1, while a text that
     * is missing resets to 0. With any other unit, "200" shows only ".0". Every other value
     * restores list2.
     */
    void initMeasureData(String info) {
        if (measureUnit == 1) {

            wheelView1.setMaxText("11");
            wheelView2.setMaxText("11");
            if ("7".equals(info)) {

                List list3 = new ArrayList<String>();
                list3.add("0");
                list3.add("1");
                list3.add("2");
                if (currentItem2 > 2) {
                    currentItem2 = 2;
                }
                initWheelData(wheelView2, label2, currentItem2, list3);
            } else {
                initWheelData(wheelView2, label2, currentItem2, list2);
            }
        } else {
            if (measureUnit == 2) {
                if ("46".equals(info)) {
                    // The old text is taken from list2 at currentItem2, even when the second wheel
                    // currently shows a replacement list.
                    String s = list2.get(currentItem2);
                    dataTemp.clear();
                    dataTemp.add(String.valueOf(0));
                    dataTemp.add(String.valueOf(1));
                    if (dataTemp.indexOf(s) == -1) {
                        currentItem2 = 0;
                    } else {
                        currentItem2 = dataTemp.indexOf(s);
                    }
                    Log.i("CommonPicker2Popup", "initMeasureData: " + s);
                    initWheelData(wheelView2, label2, currentItem2, dataTemp);
                } else if ("27".equals(info)) {
                    String s = list2.get(currentItem2);
                    dataTemp.clear();
                    dataTemp.add(String.valueOf(9));
                    if (dataTemp.indexOf(s) == -1) {
                        currentItem2 = 0;
                    } else {
                        currentItem2 = dataTemp.indexOf(s);
                    }
                    Log.i("CommonPicker2Popup", "initMeasureData: " + s);
                    initWheelData(wheelView2, label2, currentItem2, dataTemp);
                } else {
                    initWheelData(wheelView2, label2, currentItem2, list2);
                }
            } else {
                if ("200".equals(info)) {
                    //当前选中的是200，初始化
                    List list3 = new ArrayList<String>();
                    list3.add(".0");
                    currentItem2 = 0;
                    initWheelData(wheelView2, label2, 0, list3);
                } else {
                    initWheelData(wheelView2, label2, currentItem2, list2);
                }
            }
        }
    }


    /**
     * Rejects only the pair where the first wheel shows "200" and the second holds more than one
     * item. When measureUnit is neither 1 nor 2, initMeasureData reduces the second wheel to ".0"
     * for "200", so the check passes there.
     */
    boolean isVailedData() {

        int index1 = wheelView1.getCurrentItem();
        String info1 = (String) wheelView1.getAdapter().getItem(index1);
        if (info1.equals("200") && wheelView2.getItemsCount() > 1) {
            return false;
        }

        return true;
    }

    /**
     * Styles a wheel from the shared fields, then sets the start index, an adapter over the given
     * list and a selection listener. The listener captures list, so a first-wheel selection looks
     * up its value in the list that wheel was built with. The theme is reapplied on each call, and
     * the light theme is used when popupInfo is null.
     */
    private void initWheelData(WheelView wheelView, String label, int currentItem, List list) {

        wheelView.setItemsVisibleCount(itemsVisibleCount);
        wheelView.setAlphaGradient(true);
        wheelView.setTextSize(itemTextSize);
        wheelView.setCyclic(isCyclic);
        wheelView.setDividerColor(dividerColor);
        wheelView.setDividerType(dividerType);
        wheelView.setLineSpacingMultiplier(lineSpace);
        wheelView.setTextColorOut(textColorOut);
        wheelView.setTextColorCenter(textColorCenter);
        wheelView.isCenterLabel(isCenterLabel);
        wheelView.setLabel(label);
        wheelView.setCurrentItem(currentItem);//初始化要显示的item
        wheelView.setAdapter(new ArrayWheelAdapter(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A first-wheel change cascades into a rebuild of the second wheel, while a
                // second-wheel change only records the index.
                if (wheelView == wheelView1) {
                    String info = list.get(index).toString();
                    initMeasureData(info);
                    Log.i("CommonPicker2Popup", "onItemSelected: " + String.valueOf(list.get(index)));
                } else {
                    currentItem2 = index;
                }

            }
        });
        if (popupInfo != null && popupInfo.isDarkTheme) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    // 是否循环显示
    public CommonPicker2Popup isCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        return this;
    }

    // 非循环居中且是否显示label单位
    public CommonPicker2Popup isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        return this;
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        btnCancel.setTextColor(Color.parseColor("#999999"));
        btnConfirm.setTextColor(Color.parseColor("#ffffff"));
        // The drawable gets borderRadius for its first two corner arguments and 0 for the last
        // two.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.parseColor("#414141"), popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));

    }

    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();

        btnCancel.setTextColor(Color.WHITE);
        btnConfirm.setTextColor(Color.parseColor("#1B1B1D"));
        // Without popupInfo the border radius is unavailable, so the background is left as it is
        // and only the text colours are applied.
        if (popupInfo == null) {
            Log.i("CommonPicker2Popup", "applyLightTheme: popupInfo==null");
        } else {
            if (backgroundId == -1) {
                getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.draw_dialog),
                        popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
            } else {
                getPopupImplView().setBackgroundResource(backgroundId);
            }


        }
    }


    public CommonPicker2Popup setCommonPickerListener(CommonPicker2Listener commonPickerListener) {
        this.commonPickerListener = commonPickerListener;
        return this;
    }

    public CommonPicker2Popup setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        return this;
    }

    /**
     * Both lists are kept by reference. list feeds the first wheel and the confirm result; list2
     * is the second wheel's default content and the source of the remapped text.
     */
    public CommonPicker2Popup setPickerData(List<String> list, List<String> list2) {
        this.list = list;
        this.list2 = list2;

        return this;
    }

    public CommonPicker2Popup setLabel(String label1, String label2) {
        this.label1 = label1;
        this.label2 = label2;
        return this;
    }

    /**
     * Indices into list and list2, read when onCreate builds the wheels.
     */
    public CommonPicker2Popup setCurrentItem(int info1, int info2) {
        this.currentItem = info1;
        this.currentItem2 = info2;
        return this;
    }

    public CommonPicker2Popup setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonPicker2Popup setFillCenterDividerType() {


        return this;
    }
}
