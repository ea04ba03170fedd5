package zenvolor.domain

import kotlin.time.Instant

/** User-owned erasure intent. */
data class ErasureIntent internal constructor(
    val cause: UserActionId,
    val requestedAt: Instant,
)
