/*
 * Root table that maps the group name "module_xd1pro" to its route class. That class is loaded
 * only when a "/module_xd1pro/..." path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * 通过Root节点获取分组功能，通过分组获取对应分组的Service/Activity/Service等等功能节点
 */
public class ARouter$$Root$$module_xd1pro implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // If this entry were left out, the group's four activity routes would not be found under
        // the "module_xd1pro" group name.
        routes.put("module_xd1pro", ARouter$$Group$$module_xd1pro.class);
    }
}
