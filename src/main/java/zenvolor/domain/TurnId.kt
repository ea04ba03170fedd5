/*
 * Wraps a turn's raw id string, which requireSafeId checks on every construction.
 */
package zenvolor.domain

@JvmInline
value class TurnId(
    val raw: String,
) {
    init {
        requireSafeId(raw)
    }
}
