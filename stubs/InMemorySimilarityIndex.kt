// In-memory stand-in for the back end's similarity provider (the SimilarityProjectionSink and
// SimilarityQuery ports), for the example and the tests.
package zenvolor.stubs

import zenvolor.domain.FactId
import zenvolor.domain.MomentId
import zenvolor.domain.SimilarityHit
import zenvolor.domain.SimilarityProjectionSink
import zenvolor.domain.SimilarityQuery
import zenvolor.domain.TextOverlap

/** Keeps each member's words and revision, and ranks members by TextOverlap.jaccard. */
class InMemorySimilarityIndex : SimilarityProjectionSink, SimilarityQuery {
    private data class Member(val words: String, val revision: Long)

    private val moments = LinkedHashMap<MomentId, Member>()
    private val facts = LinkedHashMap<FactId, Member>()

    override suspend fun upsertMoment(id: MomentId, activity: String, situation: String?, revision: Long) {
        moments[id] = Member(words(activity, situation), revision)
    }

    override suspend fun upsertFact(id: FactId, words: String, revision: Long) {
        facts[id] = Member(words, revision)
    }

    override suspend fun removeMoment(id: MomentId) {
        moments.remove(id)
    }

    override suspend fun removeFact(id: FactId) {
        facts.remove(id)
    }

    override suspend fun clear() {
        moments.clear()
        facts.clear()
    }

    override suspend fun similarMoments(activity: String, situation: String?, limit: Int): List<SimilarityHit<MomentId>> =
        rank(moments, words(activity, situation), limit)

    override suspend fun similarFacts(text: String, limit: Int): List<SimilarityHit<FactId>> = rank(facts, text, limit)

    private fun words(activity: String, situation: String?): String = listOfNotNull(activity, situation).joinToString(" ")

    /** A token-less query shares no token; otherwise a score above 0 means a shared token. */
    private fun <ID> rank(members: Map<ID, Member>, query: String, limit: Int): List<SimilarityHit<ID>> {
        if (TextOverlap.tokens(query).isEmpty()) return emptyList()
        return members
            .map { (id, member) -> SimilarityHit(id, member.revision, TextOverlap.jaccard(query, member.words)) }
            .filter { it.score > 0.0 }
            .sortedByDescending(SimilarityHit<ID>::score)
            .take(limit)
    }
}
