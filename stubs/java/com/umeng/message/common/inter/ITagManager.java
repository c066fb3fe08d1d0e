// Stand-in for Umeng push (com.umeng.umsdk:push): tag operation result type.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public String status = "ok", msg;
        public int remain;
    }
}
