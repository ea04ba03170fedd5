/*
 * Holds a directed, evidence-backed statement linking two facts; a non-null retirement marks it
 * retired.
 */
package zenvolor.domain

import kotlin.time.Instant

data class FactConnection(
    val id: FactConnectionId,
    val from: FactId,
    val to: FactId,
    val statement: String,
    val evidence: Set<EvidenceId>,
    val recordedAt: Instant,
    val retirement: FactRetirement? = null,
) {
    init {
        require(from != to)
        // A statement of exactly 300 characters passes, while 301 throws IllegalArgumentException.
        require(statement.isNotBlank() && statement.length <= 300)
        require(evidence.isNotEmpty())
    }
}
