/*
 * ARouter provider contract that adds no methods beyond IProvider's.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface MusicInfoService :IProvider {
}
