/*
 * Statement with evidence, life areas, ordered meaning assignments and optional temporal scope.
 */
package zenvolor.domain

data class ProposedFact(
    val localId: LocalFactId,
    val statement: String,
    val evidence: Set<EvidenceId>,
    val lifeAreas: Set<LifeAreaId>,
    val meanings: List<MeaningAssignment>,
    val temporalScope: TemporalScope? = null,
)
