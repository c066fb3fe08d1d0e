/*
 * Root table for this module, which registers two groups, module_c300i and module_x5proi. Each
 * entry links a group name to the class whose loadInto fills that group's routes when one of its
 * paths is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * 通过Root节点获取分组功能，通过分组获取对应分组的Service/Activity/Service等等功能节点
 */
public class ARouter$$Root$$module_x5proi implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // The module_c300i group is registered here as well, so paths starting with
        // "/module_c300i/" resolve through this root.
        routes.put("module_c300i", ARouter$$Group$$module_c300i.class);
        routes.put("module_x5proi", ARouter$$Group$$module_x5proi.class);
    }
}
