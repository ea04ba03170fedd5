// In-memory stand-in for the back end's outbox storage (the Outbox port), for the example and
// the tests.
package zenvolor.stubs

import zenvolor.domain.EventId
import zenvolor.domain.Outbox
import zenvolor.domain.ProjectionEnvelope

/** Keeps envelopes oldest first until they are marked processed. */
class InMemoryOutbox : Outbox {
    private val entries = LinkedHashMap<EventId, ProjectionEnvelope>()

    override suspend fun enqueue(envelope: ProjectionEnvelope) {
        entries[envelope.eventId] = envelope
    }

    override suspend fun pending(limit: Int): List<ProjectionEnvelope> = entries.values.take(limit)

    override suspend fun markProcessed(id: EventId) {
        entries.remove(id)
    }

    override suspend fun clear() = entries.clear()
}
