// Stand-in for Umeng share's WeChat entry (com.umeng.umsdk:share-wx): receives WeChat requests/responses, then closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {
    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        finish();
    }
}
