// Stand-in for the heiko scan module's ViewfinderView: the scan frame drawn over the camera preview
// (the scan itself is the ScanKit stand-in), here a plain View.
package com.heiko.scan

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs)
