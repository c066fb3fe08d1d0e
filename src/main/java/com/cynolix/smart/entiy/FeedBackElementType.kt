/*
 * Feedback element kinds; their declaration order sets FeedbackDetailContent's itemType index.
 */
package com.cynolix.smart.entiy

enum class FeedBackElementType(val value: String) {
        TEXT("TEXT"),
        PICTURE("PICTURE"),
        VIDEO("VIDEO"),

}
