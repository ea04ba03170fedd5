/*
 * Records a statement about the user with its supporting evidence; construction throws
 * IllegalArgumentException when any invariant fails.
 */
package zenvolor.domain

import kotlin.time.Instant

data class UserFact(
    val id: FactId,
    val statement: String,
    val evidence: Set<EvidenceId>,
    val recordedAt: Instant,
    val wording: FactWording,
    val lifeAreas: Set<LifeAreaId> = emptySet(),
    val meanings: List<MeaningAssignment> = emptyList(),
    val endorsement: FactEndorsement? = null,
    val supersedes: Set<FactId> = emptySet(),
    val retirement: FactRetirement? = null,
    val temporalScope: TemporalScope? = null,
) {
    init {
        require(statement.isNotBlank() && statement.length <= 600)
        require(evidence.isNotEmpty())
        require(lifeAreas.size <= 3)
        // A null scope passes; otherwise every evidence id it cites must also be in evidence.
        require(temporalScope == null || temporalScope.evidence.all { it in evidence })
        require(id !in supersedes)
        // Rejects duplicate meanings, e.g. two assignments sharing one meaning.
        require(meanings.map { it.meaning }.distinct().size == meanings.size)
        require(meanings.all { assignment -> assignment.evidence.all { it in evidence } })
    }
}
