/*
 * Wraps a memory owner's raw identifier, checked by requireSafeId when built.
 */
package zenvolor.domain

@JvmInline
value class MemoryOwnerId(
    val raw: String,
) {
    init {
        requireSafeId(raw)
    }
}
