/*
 * Usable wherever a (LayoutInflater) -> ActivityFeedbackDetailBinding function is expected; it
 * just delegates to the generated binding's inflate.
 */
package com.cynolix.smart.feedback

import android.view.LayoutInflater
import com.cynolix.setting.databinding.ActivityFeedbackDetailBinding

internal class FeedbackDetailActivityInflater :
    (LayoutInflater) -> ActivityFeedbackDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityFeedbackDetailBinding {
        return ActivityFeedbackDetailBinding.inflate(inflater)
    }
}
