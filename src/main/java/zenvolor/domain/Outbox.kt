/*
 * Suspending envelope queue; pending items are acknowledged by their ProjectionEnvelope eventId.
 */
package zenvolor.domain

interface Outbox {
    suspend fun enqueue(envelope: ProjectionEnvelope)

    suspend fun pending(limit: Int): List<ProjectionEnvelope>

    suspend fun markProcessed(id: EventId)

    suspend fun clear()
}
