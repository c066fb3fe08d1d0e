// Stand-in for Umeng push (com.umeng.umsdk:push): alias operation result.
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
