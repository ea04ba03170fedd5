package zenvolor.domain

/**
 * Drains [outbox] in order through [projector], marking each envelope processed; during erasure
 * it drains nothing.
 */
class OutboxProjectionPump(
    private val gate: ErasureGate,
    private val outbox: Outbox,
    private val projector: SimilarityProjector,
) : ProjectionPump {
    override suspend fun drain(limit: Int): Int {
        val operation = gate.tryWithOperation {
            val envelopes = outbox.pending(limit)
            envelopes.forEach { envelope ->
                projector.reconcile(envelope)
                outbox.markProcessed(envelope.eventId)
            }
            envelopes.size
        }
        return when (operation) {
            is ErasureOperation.Accepted -> operation.value
            ErasureOperation.Refused -> 0
        }
    }
}
