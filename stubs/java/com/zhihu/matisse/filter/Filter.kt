// Stand-in for Matisse's Filter: decides whether an item of the constrained MIME types may be picked.
package com.zhihu.matisse.filter

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

abstract class Filter {
    protected abstract fun constraintTypes(): Set<MimeType>

    abstract fun filter(context: Context, item: Item): IncapableCause?

    protected fun needFiltering(context: Context, item: Item) = constraintTypes().any { it.mime == item.mimeType }

    companion object {
        const val K = 1024
    }
}
