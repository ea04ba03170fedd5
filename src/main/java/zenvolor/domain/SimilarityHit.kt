package zenvolor.domain

/**
 * One ranked entry from a similarity search: the matched record's id plus the
 * revision it was indexed at.
 */
data class SimilarityHit<ID>(
    val id: ID,
    val indexedRevision: Long,
    /** The match score; 0.0 when the provider supplies none. */
    val score: Double = 0.0,
)
