/*
 * Wraps one signedAddress string that only this class can assign. Equality, hashing and text form
 * all read it, so each throws UninitializedPropertyAccessException until it is set.
 */
package com.cynolix.smart.entiy

class SignedAddressBean {

    lateinit var signedAddress: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignedAddressBean) return false
        if (signedAddress != other!!.signedAddress) return false
        return true
    }

    override fun hashCode(): Int {
        return signedAddress!!.hashCode()
    }


    override fun toString(): String {
        return "SignedAddressBean(signedAddress=$signedAddress)"
    }
}
