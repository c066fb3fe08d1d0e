/*
 * Wraps the binding's static inflate as a one-argument function value that takes a LayoutInflater.
 */
package com.cynolix.xd1pro

import android.view.LayoutInflater
import com.cynolix.xd1pro.databinding.ActivityXdiproManangerBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object ActivityBindingInflater : FunctionReferenceImpl(
    1,
    ActivityXdiproManangerBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/cynolix/xd1pro/databinding/ActivityXdiproManangerBinding;",
    0
), Function1<LayoutInflater, Any?> {
    /**
     * Narrows the Any? result of Function1 to the concrete binding type; each call inflates a new
     * binding.
     */
    override fun invoke(inflater: LayoutInflater): ActivityXdiproManangerBinding {
        return ActivityXdiproManangerBinding.inflate(inflater)
    }
}
