package zenvolor.domain

/**
 * Projects one canonical envelope into the similarity index.
 */
interface SimilarityProjector {
    /**
     * Brings the index in step with this one envelope.
     */
    suspend fun reconcile(envelope: ProjectionEnvelope)
}
