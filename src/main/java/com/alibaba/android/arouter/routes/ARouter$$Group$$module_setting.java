/*
 * Fills the "module_setting" route table with five activity routes and one fragment route.
 * Together they cover feedback, help, push info, region selection and two settings views. The
 * router loads these entries the first time a "/module_setting/..." path is requested and merges
 * them into its path map. Every key here is unique, so their order has no effect on the result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.smart.SettingShowActivity;
import com.cynolix.smart.language.RegionSelectActivity;
import com.cynolix.smart.mainPage.settingPage.SettingPageFragment;
import com.cynolix.smart.notifyInfo.PushInfoActivity;
import com.cynolix.smart.support.FeedBackActivity;
import com.cynolix.smart.support.HelpActivity;

import java.util.Map;

/**
 * 分组对应类：/module_setting
 */
public class ARouter$$Group$$module_setting implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The activity classes come from different subpackages, but the shared group prefix is
        // enough to keep them in this one table.
        atlas.put("/module_setting/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/module_setting/feedbackactivity", "module_setting", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_setting/HelpActivity", RouteMeta.build(RouteType.ACTIVITY, HelpActivity.class, "/module_setting/helpactivity", "module_setting", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_setting/PushInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PushInfoActivity.class, "/module_setting/pushinfoactivity", "module_setting", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_setting/RegionSelectActivity", RouteMeta.build(RouteType.ACTIVITY, RegionSelectActivity.class, "/module_setting/regionselectactivity", "module_setting", null, -1, Integer.MIN_VALUE));
        // SettingPageFragment is registered as FRAGMENT, so navigating to this path returns a
        // fragment instance that the caller must place in a container itself.
        atlas.put("/module_setting/SettingPageFragment", RouteMeta.build(RouteType.FRAGMENT, SettingPageFragment.class, "/module_setting/settingpagefragment", "module_setting", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_setting/SettingShowActivity", RouteMeta.build(RouteType.ACTIVITY, SettingShowActivity.class, "/module_setting/settingshowactivity", "module_setting", null, -1, Integer.MIN_VALUE));

    }
}
