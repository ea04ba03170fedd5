/*
 * Records an activity at an instant, with optional situation, offset and language.
 */
package zenvolor.domain

import kotlin.time.Instant

data class Moment(
    val id: MomentId,
    val activity: String,
    val situation: String?,
    val at: Instant,
    val utcOffsetMinutes: Int? = null,
    val language: Language? = null,
)
