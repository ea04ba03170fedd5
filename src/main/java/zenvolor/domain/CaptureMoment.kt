/*
 * Suspending contract that logs one moment by id and activity, returning its MomentId.
 */
package zenvolor.domain

interface CaptureMoment {
    suspend fun log(
        id: String,
        activity: String,
        situation: String?,
        utcOffsetMinutes: Int?,
        language: Language? = null,
    ): MomentId
}
