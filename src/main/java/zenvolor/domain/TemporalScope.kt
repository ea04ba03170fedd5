package zenvolor.domain

/**
 * How long something lasted, as wording (non-blank, at most 200 characters)
 * backed by at least one piece of evidence.
 */
data class TemporalScope(
    val wording: String,
    val evidence: Set<EvidenceId>,
) {
    init {
        // Blank or over-200-character wording, or empty evidence, throws IllegalArgumentException.
        require(wording.isNotBlank() && wording.length <= 200)
        require(evidence.isNotEmpty())
    }
}
