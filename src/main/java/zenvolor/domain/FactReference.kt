/*
 * Refers to a fact either as Existing by FactId or Proposed by LocalFactId.
 */
package zenvolor.domain

sealed interface FactReference {
    data class Existing(val id: FactId) : FactReference

    data class Proposed(val id: LocalFactId) : FactReference
}
