/*
 * ARouter provider contract with a single call that checks the account token.
 */
package com.ralravan.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface AccountTokenService : IProvider {

    fun checkToken()

}
