/*
 * Receives WeChat SDK callbacks through the WXCallbackActivity base class. It logs creation, new
 * intents and incoming requests through UploadIconUtilsKt.info. When a response succeeds, it posts
 * an ActionData with action "WECHAT_SUCCESS" on the RxBus singleton, so any subscriber can react.
 * Every override calls super first, so the base class handles each event before this code runs.
 */
package com.cynolix.smart.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.cynolix.smart.utils.ActionData;
import com.cynolix.smart.utils.RxBus;
import com.cynolix.smart.utils.UploadIconUtilsKt;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        UploadIconUtilsKt.info("WXEntryActivity","onCreate: ");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UploadIconUtilsKt.info("WXEntryActivity","onNewIntent: ");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        UploadIconUtilsKt.info("WXEntryActivity","onReq: ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);

        // 0 is the WeChat SDK's success code; any other errCode posts nothing, so subscribers are
        // told only of success.
        if (baseResp.errCode==0){
            ActionData actionData = new ActionData();
            actionData.setAction("WECHAT_SUCCESS");
            RxBus.getInstance().post(actionData);
        }

    }
}
