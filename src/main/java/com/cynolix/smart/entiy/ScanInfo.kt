/*
 * Holds FV, MAC and SN strings, of which only MAC is readable from outside. Equals, hashCode and
 * toString read all three lateinit fields, so any unset one throws
 * UninitializedPropertyAccessException.
 */
package com.cynolix.smart.entiy

class ScanInfo {
    private lateinit var FV: String //固件版本
    lateinit var MAC: String
        private set
    private lateinit var SN: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScanInfo) return false
        if (FV != other!!.FV) return false
        if (MAC != other!!.MAC) return false
        if (SN != other!!.SN) return false
        return true
    }

    override fun hashCode(): Int {
        return (FV.hashCode() * 31 + MAC.hashCode()) * 31 + SN.hashCode()
    }


    override fun toString(): String {
        return "ScanInfo(FV=$FV, MAC=$MAC, SN=$SN)"
    }
}
