package com.cynolix.smart.entiy

/**
 * Constant order fixes the ordinals; reordering changes any ordinal-based position.
 */
enum class AccountSecureItemPosition {
    Secure_Phone,//手机
    Secure_Password,//密码

    Secure_BindWechat,//微信
    Secure_BindQQ,//QQ
    Secure_BindSina,//微博

    Secure_DeleteAccount // 删除账号
}
