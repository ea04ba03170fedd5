package zenvolor.domain

/** One factual card inside a projection, already mapped to domain evidence. */
data class MapFactCard(
    val factId: FactId,
    val text: String,
    val evidence: List<Evidence>,
    val lifeAreas: Set<LifeAreaId>,
    val meanings: List<MeaningAssignment>,
    val wording: FactWording,
    val endorsement: FactEndorsement?,
    /** The fact's own temporal scope. */
    val temporalScope: TemporalScope? = null,
)
