package zenvolor.domain

/**
 * The port a similarity provider implements to keep its index in step with
 * the records' words: created and edited members upsert at a revision;
 * removed members are removed.
 */
interface SimilarityProjectionSink {
    /**
     * The revision is the one the index holds these words at; situation may be null.
     */
    suspend fun upsertMoment(
        id: MomentId,
        activity: String,
        situation: String?,
        revision: Long,
    )

    suspend fun upsertFact(
        id: FactId,
        words: String,
        revision: Long,
    )

    /**
     * Removals carry no revision and drop the member outright.
     */
    suspend fun removeMoment(id: MomentId)

    suspend fun removeFact(id: FactId)

    /** Drops the provider's whole index. */
    suspend fun clear()
}
