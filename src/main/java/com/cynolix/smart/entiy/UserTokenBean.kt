/*
 * Pairs a login token with a userId and makes the pair Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must write and read token, then userId, in
 * the same order. Equality and hashing use both fields.
 */
package com.cynolix.smart.entiy

import android.os.Parcel
import android.os.Parcelable

class UserTokenBean(val token:String,val userId:Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTokenBean> {
        override fun createFromParcel(parcel: Parcel): UserTokenBean {
            return UserTokenBean(parcel)
        }

        override fun newArray(size: Int): Array<UserTokenBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel writes them. The !! throws if the parcel held a
     * null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserTokenBean) return false

        if (token != other.token) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserTokenBean(token=$token, userId=$userId)"
    }


}
