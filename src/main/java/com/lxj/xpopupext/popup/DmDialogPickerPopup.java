/*
 * Shows a bottom popup with one scrolling wheel of strings, a title and cancel and confirm
 * buttons. Callers configure it with chained setters before it is shown, because onCreate reads
 * the list, start index, button texts and title once. initWheelData then styles the wheel and
 * applies the dark or light theme. Confirm reports the wheel's index and the matching list string
 * to CommonPickerListener, cancel notifies both cancel listeners, and either button then dismisses
 * the popup.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.R;
import com.lxj.xpopupext.adapter.ArrayWheelAdapter;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 单列滚轮选择弹窗
 */
public class DmDialogPickerPopup extends JalralorDragBottomPopup {
    protected TextView btnCancel,btnConfirm;
    private int itemsVisibleCount = 5;
    private int itemTextSize = 16;
    public WheelView wheelView;
    public CommonPickerListener commonPickerListener;
    protected DmDialogCancelListener dmDialogCancelListener;
    public String cancelString,confirmString;

    public interface DmDialogCancelListener{
        void onCancel();
    }
    public int dividerColor = 0xffD5D5D5;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public float lineSpace = 2.4f;
    public int textColorOut = 0xffA8A8A8;
    public int textColorCenter = 0xff2A2A2A;
    /**
     * Popup height override: 0 keeps the base class height, and any other value is returned by
     * getPopupHeight unchanged.
     */
    int diyHeight = 0;
    boolean isCenterLabel = false;
    boolean isCyclic = true;
    String label = "", title;
    /**
     * The value -1 means no custom background, so applyLightTheme draws the draw_dialog colour
     * instead of this resource.
     */
    int backgroundId = -1;

    public DmDialogPickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout._xpopup_ext_dm_picker;
    }

    public int getDiyHeight() {
        return diyHeight;
    }

    public void setDiyHeight(int diyHeight) {
        this.diyHeight = diyHeight;
    }

    //指定弹窗的高度
    @Override
    protected int getPopupHeight() {
        return diyHeight==0? super.getPopupHeight() : diyHeight;
    }
    /**
     * Backing data for the wheel. initWheelData builds the adapter over this same list, so the
     * list must be set before the popup is created.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Wheel position applied only when the popup is created, so calling setCurrentItem later does
     * not move a wheel that is already built.
     */
    protected int currentItem = 0;
    //初始化
    @Override
    protected void onCreate() {
        super.onCreate();
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirm = findViewById(R.id.btnConfirm);
        wheelView = findViewById(R.id.commonWheel);
        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both cancel listeners may be set. The dedicated one runs first, then
                // CommonPickerListener.onCancel, and then the popup closes.
                if(dmDialogCancelListener!=null) dmDialogCancelListener.onCancel();
                if(commonPickerListener!=null) commonPickerListener.onCancel();
               dismiss();
            }
        });
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel index is used directly as an index into list, so the list must hold an
                // entry at that position; for example, index 2 reports list.get(2).
                int selectedItem = wheelView.getCurrentItem();
                if(commonPickerListener!=null) commonPickerListener.onItemSelected(selectedItem,list.get(selectedItem));
                dismiss();
            }
        });
        // Null texts keep the labels defined in the layout.
        if (cancelString != null) btnCancel.setText(cancelString);
        if (confirmString != null) btnConfirm.setText(confirmString);
        initWheelData();
        TextView tvTitle = findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);

    }

    public int getCurrentItem() {
       // Reads the live wheel, so this works only after onCreate has looked up wheelView.
       return wheelView.getCurrentItem();
    }

    public void initWheelData(){
        wheelView.setItemsVisibleCount(itemsVisibleCount);
        wheelView.setAlphaGradient(true);
        wheelView.setGravity(Gravity.CENTER);
        wheelView.setTextSize(itemTextSize);
        wheelView.setCyclic(isCyclic);
        // The dark theme replaces the configured divider and centre text colours with fixed greys,
        // while textColorOut is used in both themes.
        wheelView.setDividerColor(popupInfo.isDarkTheme? Color.parseColor("#444444") : dividerColor);
        wheelView.setDividerType(dividerType);
        wheelView.setLineSpacingMultiplier(lineSpace);
        wheelView.setTextColorOut(textColorOut);
        wheelView.setTextColorCenter(popupInfo.isDarkTheme? Color.parseColor("#CCCCCC") : textColorCenter);
        wheelView.isCenterLabel(isCenterLabel);
        wheelView.setLabel(label);
        wheelView.setCurrentItem(currentItem);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(list));
        // The listener is empty, so the selection is read from the wheel only when confirm is
        // tapped.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
        // Runs at the end of initWheelData, after onCreate has looked up the buttons that the
        // theme methods recolour.
        if(popupInfo.isDarkTheme){
            applyDarkTheme();
        }else {
            applyLightTheme();
        }
    }

    public DmDialogPickerPopup setLabel(String label) {
        this.label = label;
        return this;
    }

    public DmDialogPickerPopup isCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        return this;
    }

    public DmDialogPickerPopup isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        return this;
    }


    @Override
    protected void applyDarkTheme() {
        super.applyDarkTheme();
        btnConfirm.setTextColor(Color.parseColor("#ffffff"));
        // Black background, with the first two corner radii taken from borderRadius and the last
        // two set to 0.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(Color.BLACK,
                popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f));
    }

    //    切换为Light主题
    @Override
    protected void applyLightTheme() {
        super.applyLightTheme();
        btnCancel.setTextColor(Color.WHITE);
        btnConfirm.setTextColor(Color.parseColor("#1B1B1D"));
        if(backgroundId == -1){
            getPopupImplView().setBackground(XPopupUtils.createDrawable(getResources().getColor(R.color.draw_dialog),
                    popupInfo.borderRadius, popupInfo.borderRadius, 0f, 0f));
        }else {
            getPopupImplView().setBackgroundResource(backgroundId);
        }
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public DmDialogPickerPopup setCancelListener(DmDialogCancelListener cancelListener){
        this.dmDialogCancelListener = cancelListener;
        return this;
    }

    public DmDialogPickerPopup setCommonPickerListener(CommonPickerListener commonPickerListener) {
        this.commonPickerListener = commonPickerListener;
        return this;
    }

    /**
     * 设置间距倍数
     */
    public DmDialogPickerPopup setLineSpace(float lineSpace) {
        this.lineSpace = lineSpace;
        return this;
    }
    /**
     * Replaces the default FILL divider. initWheelData is the only place that reads it, so call
     * this before the popup is shown.
     */
    public DmDialogPickerPopup setFillCenterDividerType(){
        this.dividerType = WheelView.DividerType.FILL_CENTER;
        return this;
    }
    /**
     * Keeps a reference to the caller's list, not a copy. The adapter and the confirm handler both
     * read from it.
     */
    public DmDialogPickerPopup setPickerData(List<String> list) {
        this.list = list;
        return this;
    }

    public List<String> getPickerData() {
        return list;
    }

    public DmDialogPickerPopup setCurrentItem(int selectItem) {
        this.currentItem = selectItem;
        return this;
    }
    //title
    public DmDialogPickerPopup setTitle(String title) {
        this.title = title;
        return this;
    }

}
