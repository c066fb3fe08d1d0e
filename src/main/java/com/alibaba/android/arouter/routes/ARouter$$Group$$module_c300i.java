/*
 * Fills the "module_c300i" route table with five activity routes. This group class is registered
 * by the root table of module_x5proi, and several of the classes it opens come from that module's
 * package. The key text does not always match the class name, so the key string alone decides
 * which screen a path reaches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.module_x5proi.AssembleChairActivity;
import com.cynolix.module_x5proi.C300ConnectGuideActivity;
import com.cynolix.module_x5proi.DiamondViewActivity;
import com.cynolix.module_x5proi.X5PROIManagerActivity;
import com.cynolix.module_x5proi.deviceOta.OtaServiceActivity;

import java.util.Map;

/**
 * 分组对应类：/module_c300i
 */
public class ARouter$$Group$$module_c300i implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/module_c300i/AssembleChairActivity", RouteMeta.build(RouteType.ACTIVITY, AssembleChairActivity.class, "/module_c300i/assemblechairactivity", "module_c300i", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_c300i/C300ConnectGuideActivity", RouteMeta.build(RouteType.ACTIVITY, C300ConnectGuideActivity.class, "/module_c300i/c300connectguideactivity", "module_c300i", null, -1, Integer.MIN_VALUE));
        // The key ends in C300IManagerActivity, yet navigating to it starts X5PROIManagerActivity.
        atlas.put("/module_c300i/C300IManagerActivity", RouteMeta.build(RouteType.ACTIVITY, X5PROIManagerActivity.class, "/module_c300i/c300imanageractivity", "module_c300i", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_c300i/DiamondViewActivity", RouteMeta.build(RouteType.ACTIVITY, DiamondViewActivity.class, "/module_c300i/diamondviewactivity", "module_c300i", null, -1, Integer.MIN_VALUE));
        // This key starts OtaServiceActivity. The same key suffix under "/module_x5proi" starts
        // X5proiOtaActivity, so the group prefix selects which of the two screens opens.
        atlas.put("/module_c300i/X5proiOtaActivity", RouteMeta.build(RouteType.ACTIVITY, OtaServiceActivity.class, "/module_c300i/x5proiotaactivity", "module_c300i", null, -1, Integer.MIN_VALUE));

    }
}
