/*
 * ARouter provider contract to show a medal dialog from its JSON and to answer isShow.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface MedalShowService : IProvider {

    fun showMedalDialog(medalBeanJson: String)

    fun isShow(): Boolean
}
