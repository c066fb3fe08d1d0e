/*
 * Registers the route table for the "mqtt" group. Its one PROVIDER entry maps a path to
 * MqttServiceIml.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.smart.iml.MqttServiceIml;

import java.util.Map;

/**
 * 分组对应类：/mqtt
 */
public class ARouter$$Group$$mqtt implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The provider table of this group also holds MqttServiceIml, keyed by
        // "com.cynolix.smart.service.MqttService", so the service can be fetched by path or by
        // type.
        atlas.put("/mqtt/MqttServiceIml", RouteMeta.build(RouteType.PROVIDER, MqttServiceIml.class, "/mqtt/mqttserviceiml", "mqtt", null, -1, Integer.MIN_VALUE));

    }
}
