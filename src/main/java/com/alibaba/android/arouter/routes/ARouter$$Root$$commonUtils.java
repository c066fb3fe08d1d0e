/*
 * Root table that maps the group name "commonUtils" to the class holding that group's routes. The
 * router only instantiates that class when a path in the group is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * 通过Root节点获取分组功能，通过分组获取对应分组的Service/Activity/Service等等功能节点
 */
public class ARouter$$Root$$commonUtils implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // The key must match the first path segment exactly, so "/commonUtils/WebViewActivity"
        // resolves through this entry.
        routes.put("commonUtils", ARouter$$Group$$commonUtils.class);
    }
}
