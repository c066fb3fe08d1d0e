/*
 * Adds nothing to the provider map for module_x5proi, because its loadInto is empty.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * 此模块没有接口实现
 */
public class ARouter$$Providers$$module_x5proi implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
    }
}
