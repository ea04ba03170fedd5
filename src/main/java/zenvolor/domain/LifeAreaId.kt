/*
 * Wraps a life area's raw id, and construction throws unless requireSafeId accepts the text.
 */
package zenvolor.domain

@JvmInline
value class LifeAreaId(val raw: String) {
    init {
        requireSafeId(raw)
    }
}
