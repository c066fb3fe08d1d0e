/*
 * Holds a text with its key and a start and end time string, all readable but assignable only
 * inside the class.
 */
package com.cynolix.smart.entiy

class GreetingsItem {
    /**
     * All four fields are lateinit. Reading one, or calling equals, hashCode or toString, before
     * all four are set throws UninitializedPropertyAccessException.
     */
    lateinit var endTime: String
        private set


    lateinit var startTime: String
        private set

    lateinit var text: String
        private set

    lateinit var textKey: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreetingsItem) return false

        if (endTime != other.endTime) return false
        if (startTime != other.startTime) return false
        if (text != other.text) return false
        if (textKey != other.textKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = endTime.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + textKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "GreetingsItem(endTime=$endTime, startTime=$startTime, text=$text, textKey=$textKey)"
    }


}
