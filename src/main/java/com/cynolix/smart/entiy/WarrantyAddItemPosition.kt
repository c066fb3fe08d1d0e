/*
 * Lists the seven fields a warranty-add item can stand for.
 */
package com.cynolix.smart.entiy

enum class WarrantyAddItemPosition {
    WarrantyAdd_SN, WarrantyAdd_CHANNEL, WarrantyAdd_DATE, WarrantyAdd_REGION, WarrantyAdd_ORDERNUMBER
    , WarrantyAdd_CONTACT, WarrantyAdd_PROOF
}
