/*
 * Registers three equipment services under their fully qualified interface names, so callers can
 * fetch them by type. Each stored path matches, case included, the key of the same class in the
 * module_equipment group table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.jalralor.equipment.iml.BleDataSendServiceIml;
import com.cynolix.equipment.iml.EquipmentServiceIml;
import com.cynolix.smart.iml.ScanEquipmentIml;

import java.util.Map;

/**
 * 接口实现对应类：com.ralravan.common.service.**
 */
public class ARouter$$Providers$$module_equipment implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // BleDataSendServiceIml and EquipmentServiceIml come from different package roots, yet
        // both are exposed under the same interface package prefix.
        providers.put("com.ralravan.common.service.BleDataSendService", RouteMeta.build(RouteType.PROVIDER, BleDataSendServiceIml.class, "/module_equipment/BleDataSendServiceIml", "module_equipment", null, -1, Integer.MIN_VALUE));
        providers.put("com.ralravan.common.service.EquipmentService", RouteMeta.build(RouteType.PROVIDER, EquipmentServiceIml.class, "/module_equipment/EquipmentServiceIml", "module_equipment", null, -1, Integer.MIN_VALUE));
        // Here the interface name ScanEquipmentService is the key, while the implementation class
        // is ScanEquipmentIml.
        providers.put("com.ralravan.common.service.ScanEquipmentService", RouteMeta.build(RouteType.PROVIDER, ScanEquipmentIml.class, "/module_equipment/ScanEquipmentIml", "module_equipment", null, -1, Integer.MIN_VALUE));
    }
}
