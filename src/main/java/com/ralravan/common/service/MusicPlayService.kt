/*
 * ARouter provider contract whose only method stops music playback.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface MusicPlayService :IProvider {

    fun stopMusic()

}
