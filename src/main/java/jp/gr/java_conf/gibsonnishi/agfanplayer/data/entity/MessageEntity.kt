/*
 * Holds a user-facing message with a priority level and an optional action label, built mostly
 * through the companion factories. Each factory removes every "\n" from the message before storing
 * it, so "line1\nline2" becomes "line1line2", while the public constructor keeps the text as
 * given. Equality, hashing and text form cover all three fields.
 */
package jp.gr.java_conf.gibsonnishi.agfanplayer.data.entity

class MessageEntity(
        val message: String,
        val priority: Priority,
        val actionText: String) {

    enum class Priority {
        LOW, HIGH, VERY_HIGH
    }

    companion object {
        fun high(message: String) = MessageEntity(message.replace("\n", ""), Priority.HIGH, "")

        fun low(message: String) = MessageEntity(message.replace("\n", ""), Priority.LOW, "")

        /**
         * Only this factory sets actionText, and it stores the action label as given, with its
         * newlines kept.
         */
        fun veryHigh(message: String, actionText: String) =
            MessageEntity(
                message = message.replace("\n", ""),
                priority = Priority.VERY_HIGH,
                actionText = actionText
            )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageEntity) return false

        if (message != other.message) return false
        if (priority != other.priority) return false
        if (actionText != other.actionText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + priority.hashCode()
        result = 31 * result + actionText.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageEntity(message=$message, priority=$priority, actionText=$actionText)"
    }
}
