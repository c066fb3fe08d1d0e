/*
 * Top-level helpers that pass warranty requests on to the activity or to request functions with
 * the same arguments. A factory builds an upload listener from an emitter and a file path.
 */
package com.cynolix.smart.warranty

import com.cynolix.smart.entiy.UserTokenBean
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

/**
 * Suspends until the activity's request finishes and returns its result unchanged.
 */
suspend fun launchWarrantyAdd(
    contact: String?,
    regionCode: String?,
    orderNumber: String?,
    channel: String?,
    imageList: ArrayList<String>,
    sn: String?,
    user: UserTokenBean?,
    date: String?,
    activity: WarrantyAddActivity
) = activity.addWarrantyInfoRequest(contact, regionCode, orderNumber, channel, imageList, sn, user, date)

/**
 * Passes the user straight to queryWarrantyListRequest and returns its result.
 */
suspend fun queryWarrantyResult(user: UserTokenBean?) = queryWarrantyListRequest(user)

/**
 * Named like a constructor. The path is wrapped in a Ref.ObjectRef holder, the type
 * WarrantyUploadFileListener takes for it.
 */
@Suppress("FunctionName")
fun UploadSignListener(observableEmitter: ObservableEmitter<String>, path: String) =
    WarrantyUploadFileListener(observableEmitter, Ref.ObjectRef<String>().apply { element = path })
