/*
 * Wraps a fact identifier string, checked by requireSafeId at construction.
 */
package zenvolor.domain

@JvmInline
value class FactId(val raw: String) { init { requireSafeId(raw) } }
