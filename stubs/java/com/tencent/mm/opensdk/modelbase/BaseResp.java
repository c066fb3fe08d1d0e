// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a response from WeChat (errCode 0 = OK).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr, transaction, openId;
}
