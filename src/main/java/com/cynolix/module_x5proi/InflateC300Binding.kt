/*
 * Exposes the generated binding's inflate function as a plain inflater-to-binding function value.
 */
package com.cynolix.module_x5proi

internal val inflateC300Binding: (android.view.LayoutInflater) -> com.cynolix.devicex5proi.databinding.ActivityC300ImanagerBinding =
    com.cynolix.devicex5proi.databinding.ActivityC300ImanagerBinding::inflate
