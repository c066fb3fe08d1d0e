// Stand-in for ARouter (com.alibaba:arouter-api): a service that ARouter creates once and init()s.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
