/*
 * Service ids written as the second byte of each command payload built in C300Data.
 */
package com.cynolix.smart.ble

enum class C300SIID(val siidValue: Int) {
    SIID_DEVICE_INFO(0x01),
    SIID_Sedentary_Reminder(0x02),
    SIID_Vibration_Massage_Waist(0x03),
    SIID_Heating_Waist(0x04),
    SIID_Airbag_Waist(0x05),
    SIID_Ambient_Light(0x06),
    SIID_OTA(0x08),
    SIID_LINK(0x09),
    SIID_PAIR(0x0A)
}
