/*
 * Stores itself in a companion field and sets activityCode to the member list route after
 * CommonApp's onCreate.
 */
package com.cynolix.smart.app

class AccountApp : CommonApp() {
    companion object {
        private var Intance: AccountApp? = null
    }

    override fun onCreate() {
        super.onCreate()
        Intance = this
        activityCode = "/module_account/MemberListActivity"
    }
}
