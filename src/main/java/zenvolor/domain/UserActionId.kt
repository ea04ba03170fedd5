/*
 * Wraps a user action's raw id string, which requireSafeId checks on construction.
 */
package zenvolor.domain

@JvmInline
value class UserActionId(
    val raw: String,
) {
    init {
        requireSafeId(raw)
    }
}
