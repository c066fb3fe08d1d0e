/*
 * Vertical list divider drawn with the context theme's default divider drawable.
 */
package com.cynolix.smart.warranty

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

class WarrantyAddItemDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
