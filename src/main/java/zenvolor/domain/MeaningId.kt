/*
 * Wraps a meaning's raw identifier, checked by requireSafeId whenever constructed.
 */
package zenvolor.domain

@JvmInline
value class MeaningId(
    val raw: String,
) {
    init {
        requireSafeId(raw)
    }
}
