package zenvolor.domain

import java.util.UUID

/**
 * Erases every captured moment and outbox entry in one [unitOfWork], exclusively of other
 * user-data operations, then clears the similarity index and finishes the intent. An erasure
 * that fails stays pending for [resumePending].
 */
class GatedEraseAccount(
    private val gate: ErasureGate,
    private val moments: CapturedMoments,
    private val outbox: Outbox,
    private val sink: SimilarityProjectionSink,
    private val unitOfWork: UnitOfWork,
) : EraseAccount {
    override suspend fun execute() {
        erase(gate.pending() ?: gate.begin(UserActionId(UUID.randomUUID().toString())))
    }

    override suspend fun resumePending(): Boolean {
        val intent = gate.pending() ?: return false
        erase(intent)
        return true
    }

    private suspend fun erase(intent: ErasureIntent) {
        gate.exclusively(intent) {
            unitOfWork.transact {
                moments.recentMoments(Int.MAX_VALUE).forEach { moments.redactMoment(it.id.raw, intent.cause.raw) }
                outbox.clear()
            }
        }
        sink.clear()
        gate.finish(intent)
    }
}
