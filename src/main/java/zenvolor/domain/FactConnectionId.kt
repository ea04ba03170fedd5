/*
 * Wraps a connection identifier string, checked by requireSafeId whenever constructed.
 */
package zenvolor.domain

@JvmInline
value class FactConnectionId(val raw: String) { init { requireSafeId(raw) } }
