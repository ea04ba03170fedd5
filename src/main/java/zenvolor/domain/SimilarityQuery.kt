package zenvolor.domain

/**
 * The port retrieval talks to: bounded, ranked ids per family, each with the
 * revision it was indexed at.
 */
interface SimilarityQuery {
    /**
     * Returns at most limit hits in rank order; situation may be null.
     */
    suspend fun similarMoments(
        activity: String,
        situation: String?,
        limit: Int,
    ): List<SimilarityHit<MomentId>>

    suspend fun similarFacts(
        text: String,
        limit: Int,
    ): List<SimilarityHit<FactId>>
}
