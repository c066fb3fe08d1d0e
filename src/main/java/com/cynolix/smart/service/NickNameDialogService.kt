/*
 * Declares an empty ARouter provider contract with no methods of its own.
 */
package com.cynolix.smart.service

import com.alibaba.android.arouter.facade.template.IProvider

interface NickNameDialogService : IProvider {
}
