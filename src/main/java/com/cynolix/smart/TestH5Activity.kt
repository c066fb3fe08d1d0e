/*
 * An activity on BaseActivity with the ActivityTestH5Binding layout; onCreate runs the base setup
 * first and then calls init.
 */
package com.cynolix.smart

import android.os.Bundle
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.databinding.ActivityTestH5Binding

class TestH5Activity : BaseActivity<ActivityTestH5Binding>(ActivityTestH5Binding::inflate) {
    private var maxNum = 61
    private var srcNum = 1

    private val TAG = "TestH5Activity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    fun init() {

    }
}
