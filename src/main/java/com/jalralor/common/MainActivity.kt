/*
 * Sets activity_main from the com.cynolix.common R class as this screen's content on creation.
 */
package com.jalralor.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynolix.common.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
