/*
 * Pairs the Instant a retirement was recorded with its reason.
 */
package zenvolor.domain

import kotlin.time.Instant

data class FactRetirement(
    val recordedAt: Instant,
    val reason: FactRetirementReason,
)
