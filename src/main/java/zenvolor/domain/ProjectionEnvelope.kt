/*
 * Ties an event id to a moment and a Long revision.
 */
package zenvolor.domain

data class ProjectionEnvelope(
    val eventId: EventId,
    val moment: MomentId,
    val revision: Long,
)
