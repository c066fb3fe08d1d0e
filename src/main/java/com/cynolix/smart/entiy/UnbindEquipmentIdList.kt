/*
 * Wraps a replaceable list of equipment ids in one value.
 */
package com.cynolix.smart.entiy

data class UnbindEquipmentIdList(var unbindEquipmentIdList:List<Int>)
