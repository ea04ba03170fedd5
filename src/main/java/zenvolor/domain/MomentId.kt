/*
 * Wraps a moment's raw identifier, checked by requireSafeId when built.
 */
package zenvolor.domain

@JvmInline
value class MomentId(
    val raw: String,
) {
    init {
        requireSafeId(raw)
    }
}
