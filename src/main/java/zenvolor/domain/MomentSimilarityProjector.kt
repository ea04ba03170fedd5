package zenvolor.domain

/**
 * Projects captured moments: one still in [moments] is upserted into [sink] at the envelope's
 * revision, one that is gone is removed from it.
 */
class MomentSimilarityProjector(
    private val moments: CapturedMoments,
    private val sink: SimilarityProjectionSink,
) : SimilarityProjector {
    override suspend fun reconcile(envelope: ProjectionEnvelope) {
        val moment = moments.moment(envelope.moment.raw)
        if (moment == null) {
            sink.removeMoment(envelope.moment)
        } else {
            sink.upsertMoment(moment.id, moment.activity, moment.situation, envelope.revision)
        }
    }
}
