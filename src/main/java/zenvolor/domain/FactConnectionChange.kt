/*
 * Describes requested connection edits: adding one between fact references, or retiring an
 * existing connection by id, each with evidence.
 */
package zenvolor.domain

sealed interface FactConnectionChange {
    data class Add(
        val from: FactReference,
        val to: FactReference,
        val statement: String,
        val evidence: Set<EvidenceId>,
    ) : FactConnectionChange

    data class Retire(val target: FactConnectionId, val evidence: Set<EvidenceId>) :
        FactConnectionChange
}
