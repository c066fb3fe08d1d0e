// Stand-in for Umeng analytics (com.umeng.umsdk:common): records page views and events in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    /** Recorded calls, e.g. "onPageStart Home", "onEvent ChooseVideo {k=v}". */
    public static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());

    public static void onPageStart(String page) { RECORDS.add("onPageStart " + page); }

    public static void onPageEnd(String page) { RECORDS.add("onPageEnd " + page); }

    public static void onEvent(Context context, String eventId) { RECORDS.add("onEvent " + eventId); }

    public static void onEvent(Context context, String eventId, Map<String, String> map) { RECORDS.add("onEvent " + eventId + " " + map); }
}
