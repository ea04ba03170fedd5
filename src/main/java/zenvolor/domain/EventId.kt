/*
 * Wraps an event identifier string checked by requireSafeId on construction.
 */
package zenvolor.domain

@JvmInline
value class EventId(val raw: String) {
    init {
        requireSafeId(raw)
    }
}
