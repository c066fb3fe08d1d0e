/*
 * Registers the route table for the "app" group. Its single entry maps the path
 * "/app/HomePageActivity" to HomePageActivity as an activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.smart.mainPage.HomePageActivity;

import java.util.Map;

/**
 * 分组对应类：/app
 */
public class ARouter$$Group$$app implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The trailing arguments are no typed parameter map (null), priority -1 and extra value
        // Integer.MIN_VALUE, the same three values every entry in these tables passes.
        atlas.put("/app/HomePageActivity", RouteMeta.build(RouteType.ACTIVITY, HomePageActivity.class, "/app/homepageactivity", "app", null, -1, Integer.MIN_VALUE));

    }
}
