/*
 * Registers the module_account services under their fully qualified interface names, so they can
 * be requested by type instead of by path. Each stored meta carries the mixed-case path key used
 * in the module_account group table.
 */
package com.alibaba.android.arouter.routes;

import com.ralravan.account.iml.AccountUserServiceIml;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.cynolix.smart.iml.AccountTokenServiceIml;

import java.util.Map;

/**
 * 接口实现对应类：com.ralravan.common.service.**
 */
public class ARouter$$Providers$$module_account implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        // A lookup by the AccountTokenService interface name resolves to AccountTokenServiceIml.
        // The path "/module_account/AccountTokenServiceIml" is the same string as that class's key
        // in the group table.
        providers.put("com.ralravan.common.service.AccountTokenService", RouteMeta.build(RouteType.PROVIDER, AccountTokenServiceIml.class, "/module_account/AccountTokenServiceIml", "module_account", null, -1, Integer.MIN_VALUE));
        providers.put("com.ralravan.common.service.AccountUserService", RouteMeta.build(RouteType.PROVIDER, AccountUserServiceIml.class, "/module_account/AccountUserServiceIml", "module_account", null, -1, Integer.MIN_VALUE));
    }
}
