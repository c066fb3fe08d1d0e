/*
 * Single-wheel bottom popup for choosing a desk height from list, whose entries must parse as
 * integers. Confirm checks the picked value against one limit chosen by heightMode. If the limit
 * is crossed, the wheel moves back inside it and the popup stays open; otherwise the popup closes.
 * The mode numbering is the reverse of DeskEnHeightPopup: here 0 checks standHeight and 1 checks
 * sitHeight. The styling fields start at Java defaults unless they are set before onCreate.
 */
package com.lxj.xpopupext.popup;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;

import java.util.List;

public class DeskHeightPickerPopup extends BottomPopupView {
    TextView btnCancel;
    protected TextView btnConfirm;
    protected WheelView wheelView;
    private int itemsVisibleCount;
    private int itemTextSize;
    public int dividerColor;
    public float lineSpace;
    public int textColorOut;
    public int textColorCenter;
    public WheelView.DividerType dividerType;

    protected List<String> list;
    boolean isCenterLabel;
    boolean isCyclic;
    String label;
    String title;
    protected int currentItem;
    public int sitHeight = 0;
    public int standHeight = 0;
    public int heightMode = 0;

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_ext_dm_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        wheelView = (WheelView) findViewById(R.id.commonWheel);

        // The cancel button is hidden, though its dismiss listener is still attached.
        btnCancel.setVisibility(GONE);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index1 = wheelView.getCurrentItem();
                int height = Integer.valueOf(list.get(index1));
                // Example with list "60" to "120" and standHeight 100: picking 110 finds "100" at
                // index 40 and moves the wheel to index 39, which is "99". If standHeight is not
                // in the list, indexOf gives -1 and Math.max keeps the index at 0.
                if (heightMode == 0) {
                    if (height > standHeight) {
                        int reset = list.indexOf(String.valueOf(standHeight));
                        wheelView.setCurrentItem(Math.max(0, reset - 1));
                        return;
                    }
                } else {
                    if (heightMode == 1) {
                        // With sitHeight 70 in the same list, picking 65 moves the wheel to index
                        // 11, which is "71"; a sitHeight that is not in the list gives index 0.
                        if (height < sitHeight) {
                            int reset = list.indexOf(String.valueOf(sitHeight));
                            wheelView.setCurrentItem(reset + 1);
                            return;
                        }
                    }

                }


                dismiss();
            }
        });
        initWheelData();
        TextView tv = (TextView) findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
    }

    /**
     * Returns the wheel index, not the height, and works only after onCreate has found the wheel.
     */
    public int getCurrentItem() {
        return wheelView.getCurrentItem();
    }

    /**
     * popupInfo is read directly, so it must be set before this runs. In the dark theme, fixed
     * divider and centre text colours replace the configured ones.
     */
    public void initWheelData() {

        wheelView.setItemsVisibleCount(itemsVisibleCount);
        wheelView.setAlphaGradient(true);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setTextSize(itemTextSize);
        wheelView.setCyclic(isCyclic);
        wheelView.setDividerColor(popupInfo.isDarkTheme ? Color.parseColor("#444444") : dividerColor);
        wheelView.setDividerType(dividerType);
        wheelView.setLineSpacingMultiplier(lineSpace);
        wheelView.setTextColorOut(textColorOut);
        wheelView.setTextColorCenter(popupInfo.isDarkTheme ? Color.parseColor("#CCCCCC") : textColorCenter);
        wheelView.isCenterLabel(isCenterLabel);
        wheelView.setLabel(label);
        wheelView.centerOffset = 0.45f;
        wheelView.centerLabelOffset = 50;
        wheelView.setCurrentItem(currentItem);//初始化要显示的item
        wheelView.setAdapter(new ArrayWheelAdapter(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {


            }
        });
        if (popupInfo.isDarkTheme) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }


    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        btnConfirm.setTextColor(Color.WHITE);
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.BLACK, popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));

    }

    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();

        // The confirm text is white in both themes; only the background differs, with the
        // draw_dialog colour here and black in the dark theme.
        btnConfirm.setTextColor(Color.WHITE);
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.draw_dialog),
                popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getPickerData() {
        return list;
    }

    /**
     * The only constructor, reachable from subclasses and from this package.
     */
    protected DeskHeightPickerPopup() {
        super(null);
    }
}
