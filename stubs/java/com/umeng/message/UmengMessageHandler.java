// Stand-in for Umeng push (com.umeng.umsdk:push): handles received messages; the default does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
