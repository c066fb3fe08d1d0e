/*
 * Application subclass that keeps itself in a private companion field; its finishLogin adds
 * nothing to CommonApp's behaviour.
 */
package com.cynolix.smart.app

import android.content.Context
import com.cynolix.smart.entiy.LoginResult

class EquipmentApp : CommonApp() {
    companion object {
        private var Intance: EquipmentApp? = null
    }

    override fun onCreate() {
        super.onCreate()
        Intance = this

    }

    override fun finishLogin(context: Context, loginResult: LoginResult) {
        super.finishLogin(context, loginResult)
    }
}
