/*
 * Moment storage: log with a cause, list recent ones, look up or redact by id; redaction returns a
 * nullable Long.
 */
package zenvolor.domain

interface CapturedMoments {
    suspend fun log(moment: Moment, cause: String): Long
    suspend fun recentMoments(limit: Int): List<Moment>
    suspend fun moment(id: String): Moment?
    suspend fun redactMoment(id: String, cause: String): Long?
}
