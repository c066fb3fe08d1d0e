/*
 * Fills the "module_xd1pro" route table with four activity routes. The root table of module_xd1pro
 * registers this group under the same name. A path's key text and its class name differ in letter
 * case in one entry, so callers must use the key exactly as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.xd1pro.FillUserInfoActivity;
import com.cynolix.xd1pro.Xd1proManangerActivity;
import com.cynolix.xd1pro.ota.Xd1ProOtaActivity;
import com.cynolix.xd1pro.setting.Xd1ProSettingActivity;

import java.util.Map;

/**
 * 分组对应类：/module_xd1pro
 */
public class ARouter$$Group$$module_xd1pro implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/module_xd1pro/FillUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FillUserInfoActivity.class, "/module_xd1pro/filluserinfoactivity", "module_xd1pro", null, -1, Integer.MIN_VALUE));
        // The key is mixed case, but the path stored in the meta is the fully lower-cased form
        // "/module_xd1pro/xd1prootaactivity".
        atlas.put("/module_xd1pro/Xd1ProOtaActivity", RouteMeta.build(RouteType.ACTIVITY, Xd1ProOtaActivity.class, "/module_xd1pro/xd1prootaactivity", "module_xd1pro", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_xd1pro/Xd1proManangerActivity", RouteMeta.build(RouteType.ACTIVITY, Xd1proManangerActivity.class, "/module_xd1pro/xd1promanangeractivity", "module_xd1pro", null, -1, Integer.MIN_VALUE));
        // The key is spelled "Xd1proSettingActivity", while the class it opens is
        // Xd1ProSettingActivity.
        atlas.put("/module_xd1pro/Xd1proSettingActivity", RouteMeta.build(RouteType.ACTIVITY, Xd1ProSettingActivity.class, "/module_xd1pro/xd1prosettingactivity", "module_xd1pro", null, -1, Integer.MIN_VALUE));
    }
}
