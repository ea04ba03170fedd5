/*
 * Wraps a collection id string, checked by requireSafeId whenever one is constructed.
 */
package zenvolor.domain

@JvmInline value class CollectionId(val raw: String) {
    init { requireSafeId(raw) }
}
