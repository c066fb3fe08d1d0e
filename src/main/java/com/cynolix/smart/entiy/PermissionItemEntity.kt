/*
 * Holds one permission's name and description, an optional resource id and a granted flag.
 */
package com.cynolix.smart.entiy

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * 类描述：权限申请实体
 */
class PermissionItemEntity {

  /**
   * May point at a raw or a drawable resource; null means none.
   */
  @RawRes
  @DrawableRes
  var resId: Int? =null// 资源 Id,可选
  val name: String// 权限名称
  val description: String // 权限描述
  /**
   * Starts false and is mutable; the constructor does not set it.
   */
  var isGranted=false //是否允许
  constructor(
    name: String,
    description: String
  ) {
    this.name = name
    this.description = description
  }

}
