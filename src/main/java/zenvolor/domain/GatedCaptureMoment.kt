package zenvolor.domain

import java.util.UUID
import kotlin.time.Clock

/**
 * Captures a moment as a user-data operation of [gate]: in one [unitOfWork] the moment is logged
 * and its projection envelope enqueued.
 */
class GatedCaptureMoment(
    private val gate: ErasureGate,
    private val moments: CapturedMoments,
    private val outbox: Outbox,
    private val unitOfWork: UnitOfWork,
    private val clock: Clock,
) : CaptureMoment {
    override suspend fun log(
        id: String,
        activity: String,
        situation: String?,
        utcOffsetMinutes: Int?,
        language: Language?,
    ): MomentId = gate.withOperation {
        unitOfWork.transact {
            val moment = Moment(MomentId(id), activity, situation, clock.now(), utcOffsetMinutes, language)
            val revision = moments.log(moment, "capture moment ${moment.id.raw}")
            outbox.enqueue(ProjectionEnvelope(EventId(UUID.randomUUID().toString()), moment.id, revision))
            moment.id
        }
    }
}
