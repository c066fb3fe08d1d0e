package com.cynolix.smart.userInfo

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class UserInfoItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
