/*
 * A Room entity that stores a list of diary lines keyed by a time string.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DiaryResponse {

    //日记内容
    lateinit var diary: ArrayList<String>

    /**
     * time is the primary key, so two rows with the same time string collide in the table.
     */
    @PrimaryKey
    lateinit var time: String

    /**
     * Compares by key and content, and reading either lateinit field before it is set throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryResponse) return false

        if (time != other.time) return false
        if (diary != other.diary) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + diary.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiaryResponse(time=$time, diary=$diary)"
    }

}
