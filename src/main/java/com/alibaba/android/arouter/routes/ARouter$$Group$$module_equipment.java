/*
 * Fills the "module_equipment" route table, which mixes three entry kinds. ACTIVITY entries start
 * screens, one FRAGMENT entry returns a fragment instance, and PROVIDER entries return service
 * implementations. The classes come from several package roots, yet all of them are loaded as one
 * group because each key begins with "/module_equipment/". The PROVIDER classes here match those
 * in this module's provider table, which keys the same classes by interface name for lookup by
 * type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.jalralor.equipment.iml.BleDataSendServiceIml;
import com.cynolix.equipment.iml.EquipmentServiceIml;
import com.cynolix.smart.deviceBind.AddDeviceActivity;
import com.cynolix.smart.deviceBind.ConnectDeviceActivity;
import com.cynolix.smart.deviceManager.DeviceInfoActivity;
import com.cynolix.smart.iml.ScanEquipmentIml;
import com.cynolix.smart.mainPage.devicePage.DeviceListFragment;
import com.cynolix.smart.scan.DefinedActivity;

import java.util.Map;

/**
 * 分组对应类：/module_equipment
 */
public class ARouter$$Group$$module_equipment implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/module_equipment/AddDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, AddDeviceActivity.class, "/module_equipment/adddeviceactivity", "module_equipment", null, -1, Integer.MIN_VALUE));
        // BleDataSendServiceIml is reachable both by this path and by the interface key
        // "com.ralravan.common.service.BleDataSendService" in the provider table.
        atlas.put("/module_equipment/BleDataSendServiceIml", RouteMeta.build(RouteType.PROVIDER, BleDataSendServiceIml.class, "/module_equipment/bledatasendserviceiml", "module_equipment", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_equipment/ConnectDeviceActivity", RouteMeta.build(RouteType.ACTIVITY, ConnectDeviceActivity.class, "/module_equipment/connectdeviceactivity", "module_equipment", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_equipment/DefinedActivity", RouteMeta.build(RouteType.ACTIVITY, DefinedActivity.class, "/module_equipment/definedactivity", "module_equipment", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_equipment/DeviceInfoActivity", RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/module_equipment/deviceinfoactivity", "module_equipment", null, -1, Integer.MIN_VALUE));
        // For a FRAGMENT route, navigation creates and returns the fragment object and does not
        // start anything. The caller must attach the returned fragment itself.
        atlas.put("/module_equipment/DeviceListFragment", RouteMeta.build(RouteType.FRAGMENT, DeviceListFragment.class, "/module_equipment/devicelistfragment", "module_equipment", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_equipment/EquipmentServiceIml", RouteMeta.build(RouteType.PROVIDER, EquipmentServiceIml.class, "/module_equipment/equipmentserviceiml", "module_equipment", null, -1, Integer.MIN_VALUE));
        // The path key uses the class name ScanEquipmentIml, while the provider table reaches the
        // same class through the ScanEquipmentService interface name.
        atlas.put("/module_equipment/ScanEquipmentIml", RouteMeta.build(RouteType.PROVIDER, ScanEquipmentIml.class, "/module_equipment/scanequipmentiml", "module_equipment", null, -1, Integer.MIN_VALUE));

    }
}
