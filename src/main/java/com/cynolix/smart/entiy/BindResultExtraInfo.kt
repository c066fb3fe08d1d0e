/*
 * Empty type with no members; BindDeviceResultBean holds it only in memory.
 */
package com.cynolix.smart.entiy

class BindResultExtraInfo {
}
