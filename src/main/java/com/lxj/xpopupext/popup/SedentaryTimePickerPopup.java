/*
 * Shows a bottom popup with two wheels for picking a start value and an end value, each from its
 * own list. onCreate finds the views, wires the buttons and calls initWheelData once per wheel
 * with that wheel's label, start index and list. Confirm refuses an end position earlier than the
 * start by showing a short message popup and staying open. Otherwise it passes both chosen strings
 * to CommonPicker2Listener and dismisses. Cancel only dismisses.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;
import com.lxj.xpopupext.listener.CommonPicker2Listener;

import java.util.List;

public class SedentaryTimePickerPopup extends JalralorDragBottomPopup {

    private WheelView wheelView1, wheelView2;
    TextView btnCancel, btnConfirm;
    private CommonPicker2Listener commonPickerListener;

    public interface CommonPickerCancelListener {

    }

    List<String> list;
    List<String> list2;

    /**
     * Fields without an initializer start at Java defaults (0, false, null) and are read when
     * onCreate calls initWheelData.
     */
    int currentItem, currentItem2;
    boolean isCyclic;
    private int itemsVisibleCount;
    private int itemTextSize;
    public int dividerColor;
    public float lineSpace;
    public int textColorOut;
    public int textColorCenter;
    /**
     * A value of 0 makes getPopupHeight fall back to the base class height.
     */
    int diyHeight;
    boolean isCenterLabel;
    String label1, label2;
    public String title;


    public int getDiyHeight() {
        return diyHeight;
    }

    public void setDiyHeight(int diyHeight) {
        this.diyHeight = diyHeight;
    }

    //指定弹窗的高度
    @Override
    protected int getPopupHeight() {
        return diyHeight == 0 ? super.getPopupHeight() : diyHeight;
    }


    protected SedentaryTimePickerPopup(Context context){
       super(context);
    }

    /**
     * Converts dp to px by adding 0.5 before the int cast, which truncates toward zero. At density
     * 3, -150 dp gives -449.5, which casts to -449.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_sed_time_picker;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirm = findViewById(R.id.btnConfirm);
        wheelView1 = (WheelView) findViewById(R.id.commonWheelData1);
        wheelView2 = (WheelView) findViewById(R.id.commonWheelData2);


        TextView tv = findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
        }
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This colour is later overwritten, because initWheelData ends by calling a theme method
        // that recolours btnConfirm.
        btnConfirm.setTextColor(XPopup.getPrimaryColor());
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedItem1 = wheelView1.getCurrentItem();
                int selectedItem2 = wheelView2.getCurrentItem();
                // With no listener set, tapping confirm does nothing at all: no check, no callback
                // and no dismiss.
                if (commonPickerListener != null) {
                    // 结束时间不能早于开始时间
                    if (selectedItem2 < selectedItem1) {
                        showToast();
                        return;
                    }
                    String content1 = list.get(selectedItem1);
                    String content2 = list2.get(selectedItem2);

                    commonPickerListener.onItemSelected(content1, content2);
                    dismiss();
                }
            }
        });
        initWheelData(wheelView1, label1, currentItem, list);
        initWheelData(wheelView2, label2, currentItem2, list2);

    }

    private void showToast() {

        // QQMsgPopup is created without a message, so it shows whatever text its layout holds. It
        // is destroyed on dismiss, centred horizontally, shifted by -150 dp converted to px, and
        // shown without a shadow background.
        BasePopupView qqXpopup = new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true) //对于只使用一次的小Popup，建议true
                .isCenterHorizontal(true)
                .offsetY(dip2px(getContext(), -150))
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(false)
                .asCustom(new QQMsgPopup(getContext()))
                .show();
        // Posting on the confirm button closes the message popup 1200 ms after it is shown.
        btnConfirm.postDelayed(new Runnable() {
            @Override
            public void run() {
                qqXpopup.dismiss();
            }
        },1200);



    }

    /**
     * Shared setup for both wheels. The divider type is fixed to FILL_CENTER here, while the other
     * styling comes from the fields.
     */
    private void initWheelData(WheelView wheelView, String label, int currentItem, List<String> list) {
        wheelView.setItemsVisibleCount(itemsVisibleCount);
        wheelView.setAlphaGradient(true);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setTextSize(itemTextSize);
        wheelView.setCyclic(isCyclic);
        wheelView.setDividerColor(popupInfo.isDarkTheme ? Color.parseColor("#444444") : dividerColor);
        wheelView.setDividerType(WheelView.DividerType.FILL_CENTER);
        wheelView.setLineSpacingMultiplier(lineSpace);
        wheelView.setTextColorOut(textColorOut);
        wheelView.setTextColorCenter(popupInfo.isDarkTheme ? Color.parseColor("#CCCCCC") : textColorCenter);
        wheelView.isCenterLabel(isCenterLabel);
        wheelView.setLabel(label);
        wheelView.setCurrentItem(currentItem);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
        // Runs once per wheel, so each onCreate applies the theme twice.
        if (popupInfo.isDarkTheme) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        btnCancel.setTextColor(Color.parseColor("#999999"));
        btnConfirm.setTextColor(Color.parseColor("#ffffff"));
        // Black background, with the first two corner radii taken from borderRadius and the last
        // two set to 0.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.BLACK, popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f));
    }

    //    切换为Light主题
    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        btnCancel.setTextColor(Color.parseColor("#4B4C4D"));
        btnConfirm.setTextColor(Color.WHITE);
        // Light background uses the draw_dialog colour with the same corner radii as the dark
        // theme.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.draw_dialog),
                popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f));
    }
}
