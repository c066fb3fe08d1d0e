/*
 * Holds the static accessor through which the ActivityCalendar adapters obtain their
 * ActivityCalendarConverter.
 */
package com.cynolix.smart.database.dao;

import com.cynolix.smart.database.converter.ActivityCalendarConverter;

public final class ActivityCalendarDao_Impl {
    static ActivityCalendarConverter getActivityCalendarConverter(ActivityCalendarDao_Impl impl) {
        throw null;
    }
}
