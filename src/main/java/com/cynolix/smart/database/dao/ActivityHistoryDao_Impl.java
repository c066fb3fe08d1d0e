/*
 * Holds the static accessor the ActivityDayBean adapters use to obtain their
 * SingleDayStatisticConverter.
 */
package com.cynolix.smart.database.dao;

import com.cynolix.smart.database.converter.SingleDayStatisticConverter;

public final class ActivityHistoryDao_Impl {
    static SingleDayStatisticConverter getSingleDayStatisticConverter(ActivityHistoryDao_Impl impl) {
        throw null;
    }
}
