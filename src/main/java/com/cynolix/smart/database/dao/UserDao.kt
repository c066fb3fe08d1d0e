/*
 * Room access to the user table. The main account is the row or rows with isMain = 1, and all
 * other rows are members.
 */
package com.cynolix.smart.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.cynolix.smart.entiy.User

@Dao
interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(home: User)


    @Update
    fun update(home: User)


    /**
     * Clears only member rows, so the main user survives a member refresh.
     */
    @Query("delete from user where isMain = 0")
    fun deleteAllMember()

    @Query("select * from user")
    fun loadAllUsers(): LiveData<List<User>>

    /**
     * Emits again whenever the user table changes.
     */
    @Query("select * from user where isMain = 1")
    fun loadMainUser(): LiveData<User>

    @Query("select * from user")
    fun loadAllUser(): MutableList<User>

    @Query("select * from user where isMain = 1")
    fun getMainUser(): User

    /**
     * Returns null when no row has this userId.
     */
    @Query("select * from user  where userId =:userId")
    fun getUser(userId: Int): User?
}
