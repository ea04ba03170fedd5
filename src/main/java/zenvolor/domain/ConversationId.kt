/*
 * Wraps a conversation identifier string checked by requireSafeId on construction.
 */
package zenvolor.domain

/** Conversation identity. */
@JvmInline
value class ConversationId(val raw: String) {
    init {
        requireSafeId(raw)
    }
}
