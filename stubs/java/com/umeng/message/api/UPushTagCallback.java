// Stand-in for Umeng push (com.umeng.umsdk:push): tag operation result.
package com.umeng.message.api;

public interface UPushTagCallback<T> {
    void onMessage(boolean isSuccess, T result);
}
