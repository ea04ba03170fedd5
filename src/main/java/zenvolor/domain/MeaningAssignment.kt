package zenvolor.domain

/** The evidence atoms which license this meaning for this fact. */
data class MeaningAssignment(
    val meaning: MeaningId,
    val evidence: Set<EvidenceId>,
) { init { require(evidence.isNotEmpty()) } }
