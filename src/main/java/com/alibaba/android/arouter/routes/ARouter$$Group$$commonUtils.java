/*
 * Registers the route table for the "commonUtils" group. Its single entry lets callers open
 * WebViewActivity through one path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.smart.WebViewActivity;

import java.util.Map;

/**
 * 分组对应类：/commonUtils
 */
public class ARouter$$Group$$commonUtils implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key keeps its mixed case and is the string a navigation path must match. The
        // path and group stored inside the meta are lower-cased copies.
        atlas.put("/commonUtils/WebViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/commonutils/webviewactivity", "commonutils", null, -1, Integer.MIN_VALUE));

    }
}
