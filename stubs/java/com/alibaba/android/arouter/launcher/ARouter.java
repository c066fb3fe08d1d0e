// Stand-in for ARouter (com.alibaba:arouter-api): routes by the generated ARouter$$Root/Group/Providers tables on the class path.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ARouter {
    private static final String TAG = "ARouter", PKG = "com.alibaba.android.arouter.routes";
    private static final ARouter instance = new ARouter();
    private static Context app;
    private static final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    private static final Map<String, RouteMeta> routes = new HashMap<>(), providersIndex = new HashMap<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();

    public static synchronized void init(Application application) {
        app = application;
        // Each call drops the providers made so far, so the next navigation creates and init()s
        // them again; ARouter's own init does its work only on the first call.
        providers.clear();
        ClassLoader cl = ARouter.class.getClassLoader();
        // Only Root and Providers tables are read, so no interceptor runs before a navigation
        // here, unlike ARouter, which also loads its Interceptors tables.
        for (String name : tableNames(cl)) {
            Object table = create(name, cl);
            if (table instanceof IRouteRoot) ((IRouteRoot) table).loadInto(groupsIndex);
            else if (table instanceof IProviderGroup) ((IProviderGroup) table).loadInto(providersIndex);
        }
        Log.i(TAG, "init: groups " + groupsIndex.keySet() + ", providers " + providersIndex.keySet());
    }

    public static ARouter getInstance() {
        // ARouter throws its own InitException with this message instead.
        if (app == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return instance;
    }

    private static List<String> tableNames(ClassLoader cl) {
        List<String> names = new ArrayList<>();
        String dir = PKG.replace('.', '/');
        try {
            for (Enumeration<URL> urls = cl.getResources(dir); urls.hasMoreElements(); ) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(url.toURI()).list();
                    if (files != null) for (String f : files) names.add(f);
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) names.add(n.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "route tables not listed", e);
        }
        List<String> tables = new ArrayList<>();
        for (String n : names)
            if (n.endsWith(".class") && (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")))
                tables.add(PKG + "." + n.substring(0, n.length() - 6));
        return tables;
    }

    private static Object create(String name, ClassLoader cl) {
        try {
            return Class.forName(name, true, cl).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("ARouter: cannot create " + name, e);
        }
    }

    public Postcard build(String path) {
        int end = path.indexOf('/', 1);
        // A path not starting with '/' gets a null group here, where ARouter throws when building.
        return new Postcard(path, path.startsWith("/") && end > 1 ? path.substring(1, end) : null);
    }

    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        RouteMeta meta;
        synchronized (ARouter.class) { meta = providersIndex.get(service.getName()); }
        if (meta == null) {
            Log.w(TAG, "No provider for " + service.getName());
            return null;
        }
        return (T) navigation(null, build(meta.getPath()), -1);
    }

    private static synchronized RouteMeta find(Postcard card) {
        RouteMeta meta = routes.get(card.getPath());
        Class<? extends IRouteGroup> group = meta != null || card.getGroup() == null ? null : groupsIndex.remove(card.getGroup());
        if (group == null) return meta;
        ((IRouteGroup) create(group.getName(), group.getClassLoader())).loadInto(routes);
        return routes.get(card.getPath());
    }

    public Object navigation(Context context, Postcard card, int requestCode) {
        RouteMeta meta = find(card);
        // ARouter would also pass the lost postcard to a DegradeService provider, if the app has
        // one; here nothing else happens.
        if (meta == null) {
            Log.w(TAG, "There is no route match the path [" + card.getPath() + "], in group [" + card.getGroup() + "]");
            return null;
        }
        Context ctx = context != null ? context : app;
        Class<?> dest = meta.getDestination();
        if (meta.getType() == RouteType.ACTIVITY) {
            Intent intent = new Intent(ctx, dest).putExtras(card.getExtras()).setFlags(card.getFlags());
            if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Runnable start = () -> {
                if (requestCode >= 0 && ctx instanceof Activity) ((Activity) ctx).startActivityForResult(intent, requestCode);
                else ctx.startActivity(intent);
            };
            if (Looper.myLooper() == Looper.getMainLooper()) start.run();
            else new Handler(Looper.getMainLooper()).post(start);
        } else if (meta.getType() == RouteType.PROVIDER) {
            synchronized (ARouter.class) {
                IProvider provider = providers.get(dest);
                if (provider == null) {
                    provider = (IProvider) create(dest.getName(), dest.getClassLoader());
                    provider.init(app);
                    providers.put(dest, provider);
                }
                return provider;
            }
        } else if (meta.getType() == RouteType.FRAGMENT) {
            Object fragment = create(dest.getName(), dest.getClassLoader());
            if (fragment instanceof Fragment) ((Fragment) fragment).setArguments(card.getExtras());
            return fragment;
        }
        return null;
    }
}
