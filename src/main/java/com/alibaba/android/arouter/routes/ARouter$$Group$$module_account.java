/*
 * Fills the "module_account" route table with two PROVIDER service implementations and four
 * ACTIVITY screens. When a path in this group is requested for the first time, the router loads
 * the group, calls loadInto and copies these entries into its shared path map. The two provider
 * classes also appear in this module's provider table, keyed by interface name. So each service
 * can be reached either by this path or by its interface type. Keys are distinct, so no put here
 * replaces another.
 */
package com.alibaba.android.arouter.routes;

import com.ralravan.account.iml.AccountUserServiceIml;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cynolix.smart.iml.AccountTokenServiceIml;
import com.cynolix.smart.login.onekeylogin.OneKeyLoginActivity;
import com.cynolix.smart.login.restPwd.ResetPwdActivity;
import com.cynolix.smart.revoke.DeleteAccountActivity;
import com.cynolix.smart.userInfo.UserInfoActivity;

import java.util.Map;

/**
 * 分组对应类：/module_account
 */
public class ARouter$$Group$$module_account implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // A PROVIDER entry names a service implementation rather than a screen. The router creates
        // it and hands back the instance instead of starting anything.
        atlas.put("/module_account/AccountTokenServiceIml", RouteMeta.build(RouteType.PROVIDER, AccountTokenServiceIml.class, "/module_account/accounttokenserviceiml", "module_account", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_account/AccountUserServiceIml", RouteMeta.build(RouteType.PROVIDER, AccountUserServiceIml.class, "/module_account/accountuserserviceiml", "module_account", null, -1, Integer.MIN_VALUE));
        // The ACTIVITY entries below follow the same pattern: the key is the navigation path and
        // the class is the activity that gets launched.
        atlas.put("/module_account/DeleteAccountActivity", RouteMeta.build(RouteType.ACTIVITY, DeleteAccountActivity.class, "/module_account/deleteaccountactivity", "module_account", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_account/ResetPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ResetPwdActivity.class, "/module_account/resetpwdactivity", "module_account", null, -1, Integer.MIN_VALUE));
        atlas.put("/module_account/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/module_account/userinfoactivity", "module_account", null, -1, Integer.MIN_VALUE));
        // This path has three segments, but its group is still the first one, "module_account", so
        // it is loaded together with the other entries of this group.
        atlas.put("/module_account/onekeylogin/OneKeyLoginActivity", RouteMeta.build(RouteType.ACTIVITY, OneKeyLoginActivity.class, "/module_account/onekeylogin/onekeyloginactivity", "module_account", null, -1, Integer.MIN_VALUE));

    }
}
