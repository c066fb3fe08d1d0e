/*
 * Fills the "module_x5proi" route table with two OTA-related activity routes. This group is
 * registered by the module_x5proi root next to module_c300i.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.module_x5proi.deviceOta.OtaSettingActivity;
import com.cynolix.module_x5proi.deviceOta.X5proiOtaActivity;

import java.util.Map;

/**
 * 分组对应类：/module_x5proi
 */
public class ARouter$$Group$$module_x5proi implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/module_x5proi/X5proiOtaActivity", RouteMeta.build(RouteType.ACTIVITY, X5proiOtaActivity.class, "/module_x5proi/x5proiotaactivity", "module_x5proi", null, -1, Integer.MIN_VALUE));
        // Entries are keyed by distinct paths, so placing this one after the OTA screen does not
        // change any lookup.
        atlas.put("/module_x5proi/OtaSettingActivity", RouteMeta.build(RouteType.ACTIVITY, OtaSettingActivity.class, "/module_x5proi/otasettingactivity", "module_x5proi", null, -1, Integer.MIN_VALUE));
    }
}
