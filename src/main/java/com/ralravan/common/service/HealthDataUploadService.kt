/*
 * ARouter provider contract that uploads one health measurement for a user id.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.cynolix.smart.entiy.HealthMeasureBean

interface HealthDataUploadService :IProvider {

    fun uploadHealthData(healthMeasureBean: HealthMeasureBean,userId:String)

}
