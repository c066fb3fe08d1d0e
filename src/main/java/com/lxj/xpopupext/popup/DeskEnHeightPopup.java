/*
 * Two-wheel popup for a height in whole inches and tenths, whose confirm action converts the pick
 * to millimetres and tests it before passing it on. When the test fails, onInValidData reports
 * which limit was crossed and the popup stays open. Otherwise onItemSelected receives the two
 * numbers as strings and the popup closes. sitHeight and standHeight are compared directly with
 * the converted value, so they must be given in millimetres.
 */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopupext.adapter.ArrayWheelAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Replaces the confirm action. The picked whole inches and tenths are converted to centimetres, then
 * checked against the sit or stand limit chosen by heightMode.
 */
public class DeskEnHeightPopup extends CommonPicker2Popup {

    public CommonEnHeightListener commonEnHeightListener;
    public int sitHeight = 0;
    public int standHeight = 0;
    public int heightMode = 0;

    public DeskEnHeightPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index1 = wheelView1.getCurrentItem();
                int index2 = wheelView2.getCurrentItem();
                ArrayWheelAdapter arrayWheelAdapter = (ArrayWheelAdapter) wheelView2.getAdapter();
                String info2 = (String) arrayWheelAdapter.items.get(index2);


                int wholeInches = Integer.valueOf(list.get(index1));
                int tenths = Integer.valueOf(info2);
                //换算成厘米
                int heightMm = (int) (convertInchToCm(wholeInches + tenths / 10f) * 10);
                Log.i("ss", heightMm + " " + standHeight + " " + sitHeight);
                // Mode 1 caps the height at standHeight and mode 0 floors it at sitHeight; any
                // other mode accepts every height.
                if (heightMode == 1) {
                    if (heightMm > standHeight) {
                        if (commonEnHeightListener != null) {
                            commonEnHeightListener.onInValidData(0);
                        }
                        int reset = list.indexOf(String.valueOf(standHeight));
                        return;
                    }
                } else if (heightMode == 0) {
                    if (heightMm < sitHeight) {
                        if (commonEnHeightListener != null) {
                            commonEnHeightListener.onInValidData(1);
                        }
                        int reset = list.indexOf(String.valueOf(sitHeight));
                        return;
                    }
                }


                if (commonEnHeightListener != null) {
                    // The strings are rebuilt from the parsed ints, so a leading zero in the wheel
                    // text is dropped.
                    commonEnHeightListener.onItemSelected(String.valueOf(wholeInches), String.valueOf(tenths));
                }
                dismiss();
            }
        });
    }

    // 保留一位小数
    double roundToOneDecimal(double value) {
        // BigDecimal works on the exact binary value of the double, then rounds half up to one
        // decimal place.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(1, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    // 英寸转厘米
    double convertInchToCm(float inch) {
        double value = inch * 2.54;
        return roundToOneDecimal(value);
    }

    /**
     * onInValidData receives 0 when the height is above the stand limit and 1 when it is below the
     * sit limit.
     */
    public interface CommonEnHeightListener {
        void onInValidData(int workMode);

        void onItemSelected(String wholeInches, String tenths);
    }
}
