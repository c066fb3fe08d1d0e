/*
 * Room access to stored translation strings, keyed by language code and key. Lookups can be exact
 * or by substring.
 */
package com.cynolix.smart.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cynolix.smart.entiy.LanguageBean

@Dao
interface LanguageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(home: List<LanguageBean>)

    /**
     * The key column is quoted with backticks because KEY is an SQL keyword.
     */
    @Query("select * from languagebean where langCode =:langCode and `key` =:key")
    fun findLanguage(langCode: String, key: String): LanguageBean

    /**
     * Substring match on the key: "title" matches "home_title_1". Any % or _ inside key also acts
     * as a wildcard.
     */
    @Query("select * from languagebean where langCode =:langCode and `key` like '%' || :key || '%'")
    fun findLanguageLike(langCode: String, key: String): List<LanguageBean>

}
