/*
 * Describes one timed value for an equipment id together with its siid and piid, compared and
 * hashed on all five fields.
 */
package com.cynolix.smart.entiy

class ProParam constructor(private val equipmentId: Int
                                         , private val siid: Int, private val piid: Int
                                         , private val time: Long, private val value: Any
)
{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProParam) return false

        val proParam = other as ProParam?

        if (equipmentId != proParam!!.equipmentId) return false
        if (siid != proParam.siid) return false
        if (piid != proParam.piid) return false
        if (time != proParam.time) return false
        // Because value is an Any, its own equals decides, so a boxed Int 4 and a Long 4 differ.
        // For ids 1, 2 and 3, time 0 and value 4, the hash is 985990.
        return if (value != proParam.value) false else true

    }

    override fun hashCode(): Int {
        var result = equipmentId
        result = 31 * result + siid
        result = 31 * result + piid
        result = 31 * result + time.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProParam(equipmentId=$equipmentId, siid=$siid, piid=$piid, time=$time, value=$value)"
    }


}
