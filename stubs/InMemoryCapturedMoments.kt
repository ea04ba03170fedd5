// In-memory stand-in for the back end's moment storage (the CapturedMoments port), for the
// example and the tests.
package zenvolor.stubs

import zenvolor.domain.CapturedMoments
import zenvolor.domain.Moment

/** Keeps moments by id; every write takes the store's next revision. */
class InMemoryCapturedMoments : CapturedMoments {
    private val moments = LinkedHashMap<String, Moment>()
    private var revision = 0L

    override suspend fun log(moment: Moment, cause: String): Long {
        moments[moment.id.raw] = moment
        return ++revision
    }

    override suspend fun recentMoments(limit: Int): List<Moment> =
        moments.values.reversed().sortedByDescending(Moment::at).take(limit)

    override suspend fun moment(id: String): Moment? = moments[id]

    override suspend fun redactMoment(id: String, cause: String): Long? =
        moments.remove(id)?.let { ++revision }
}
