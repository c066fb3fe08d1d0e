/*
 * Holds the static accessor through which the DiaryResponse adapters obtain an ArrayListConverter.
 */
package com.cynolix.smart.database.dao;

import com.cynolix.smart.database.converter.ArrayListConverter;

public final class DiaryDao_Impl {
    static ArrayListConverter getArrayListConverter(DiaryDao_Impl impl) {
        throw null;
    }
}
