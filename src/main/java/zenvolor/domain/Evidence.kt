package zenvolor.domain

import kotlin.time.Instant

/**
 * Provenance: where a body of testimony came from, addressed by stable id.
 *
 * Carries both an id and a timestamp: [id] is the stable address of the testimony,
 * while [statedAt] is when it was stated and [origin] tells how it was obtained.
 */
public data class Evidence(
    val id: EvidenceId,
    val source: EvidenceSource,
    val statedAt: Instant,
    val origin: TestimonyOrigin,
)
