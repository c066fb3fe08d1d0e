/*
 * Turns a numeric service result code into text for the user. It first asks
 * CommonUtilsKt.getServiceErrorText, and only when that gives null or empty text does it fall back
 * to a code-to-message table built from a string-array resource. A code missing from that table
 * gets the unknown-error string.
 */
package com.cynolix.smart.netWork;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.cynolix.common.R;
import com.cynolix.smart.utils.CommonUtilsKt;

import java.util.HashMap;
import java.util.Map;

public class NetWorkConast {

    public static String getResult(int result, Context context){
        String trueResult = CommonUtilsKt.getServiceErrorText(result, context);
        if(!TextUtils.isEmpty(trueResult)){
            return trueResult;
        }
        int resId = R.string.unknown_error;
        Resources res = context.getResources();
        String[] errorCodes = res.getStringArray(R.array.error_code_array);
        Map<Integer, String> hashMap = new HashMap<>();
        for (String errorCode : errorCodes) {
            // Each entry is read as "code,message": the part before the first comma is parsed as
            // an integer, and for a repeated code the later entry wins.
            String[] temp = errorCode.split(",");
            hashMap.put(Integer.valueOf(temp[0]), temp[1]);
        }
        String s = hashMap.get(result);
        return s == null ? res.getString(resId) : hashMap.get(result);
    }


}
