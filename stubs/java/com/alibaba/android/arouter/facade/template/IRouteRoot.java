// Stand-in for ARouter (com.alibaba:arouter-api): a generated root table (group name -> group table).
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
