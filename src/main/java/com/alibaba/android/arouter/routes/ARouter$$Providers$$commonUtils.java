/*
 * Adds no interface-keyed provider entries for commonUtils, because its loadInto leaves the map
 * unchanged.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * 此模块没有接口实现
 */
public class ARouter$$Providers$$commonUtils implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
    }
}
