/*
 * Pairs the user action behind an endorsement with its recording time.
 */
package zenvolor.domain

import kotlin.time.Instant

data class FactEndorsement(val action: UserActionId, val recordedAt: Instant)
