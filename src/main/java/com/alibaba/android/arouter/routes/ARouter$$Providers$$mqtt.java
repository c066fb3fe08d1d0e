package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cynolix.smart.iml.MqttServiceIml;

import java.util.Map;

/**
 * 接口实现对应类：com.cynolix.smart.service.MqttService
 */
public class ARouter$$Providers$$mqtt implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // This interface key lives under com.cynolix.smart.service, unlike the
        // com.ralravan.common.service keys in the other provider tables.
        providers.put("com.cynolix.smart.service.MqttService", RouteMeta.build(RouteType.PROVIDER, MqttServiceIml.class, "/mqtt/MqttServiceIml", "mqtt", null, -1, Integer.MIN_VALUE));
    }
}
