/*
 * Empty ViewModel for the password-reset screen; it holds no state.
 */
package com.cynolix.smart.login.restPwd.ui.main

import androidx.lifecycle.ViewModel

class ResetPwdViewModel : ViewModel() {

}
