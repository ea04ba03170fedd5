/*
 * Rejects ids that are empty or use characters beyond ASCII letters, digits, underscore and
 * hyphen.
 */
package zenvolor.domain

private val RAW_ID = Regex("[A-Za-z0-9_-]+")

fun requireSafeId(raw: String) {
    require(RAW_ID.matches(raw)) { "id must match [A-Za-z0-9_-]+" }
}
