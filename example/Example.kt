// The library's one short example: captures moments, finds similar ones, prints the current map's
// cards and erases the account, on the in-memory stand-ins of stubs/.
package zenvolor.example

import kotlinx.coroutines.runBlocking
import zenvolor.domain.Evidence
import zenvolor.domain.EvidenceId
import zenvolor.domain.EvidenceSource
import zenvolor.domain.FactId
import zenvolor.domain.FactSnapshot
import zenvolor.domain.FactWording
import zenvolor.domain.GatedCaptureMoment
import zenvolor.domain.GatedEraseAccount
import zenvolor.domain.InMemoryErasureGate
import zenvolor.domain.Language
import zenvolor.domain.LanguageRelativeDistance
import zenvolor.domain.LifeAreaId
import zenvolor.domain.MomentId
import zenvolor.domain.MomentSimilarityProjector
import zenvolor.domain.OutboxProjectionPump
import zenvolor.domain.TemporalScope
import zenvolor.domain.TestimonyOrigin
import zenvolor.domain.UserFact
import zenvolor.domain.cohesiveFactVocabulary
import zenvolor.stubs.InMemoryCapturedMoments
import zenvolor.stubs.InMemoryOutbox
import zenvolor.stubs.InMemorySimilarityIndex
import zenvolor.stubs.InMemoryUnitOfWork
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days

/** Captures each argument as a moment (two of its own when none is given) and runs the jobs on them. */
fun main(args: Array<String>) = runBlocking {
    // The same system clock stamps both captured moments and any erasure intent the gate begins.
    val clock = Clock.System
    val gate = InMemoryErasureGate(clock)
    val moments = InMemoryCapturedMoments()
    val outbox = InMemoryOutbox()
    val index = InMemorySimilarityIndex()
    // Capture and the pump share one gate, so a pending erasure refuses both; the projector reads
    // the same moment store that capture writes, and the index it fills is the one the erasure
    // clears below.
    val capture = GatedCaptureMoment(gate, moments, outbox, InMemoryUnitOfWork(), clock)
    val pump = OutboxProjectionPump(gate, outbox, MomentSimilarityProjector(moments, index))

    // With no arguments, two activities that share the word "run" are captured, so the similarity
    // query on the first also finds the second.
    val activities = args.toList().ifEmpty { listOf("morning run in the park", "evening run by the river") }
    // Ids come out as "moment-0", "moment-1" and so on, which use only letters, digits and
    // hyphens; each log writes the moment and enqueues one envelope, and the store's revision
    // counter gives moment-0 revision 1.
    activities.forEachIndexed { i, activity -> capture.log("moment-$i", activity, null, null, Language.EN) }
    // Moments reach the index only through this drain; with the two default activities it projects
    // and prints 2.
    println("drained ${pump.drain(100)} envelopes")
    println("similar to \"${activities.first()}\":")
    // The query is exactly moment-0's words with no situation, so moment-0 scores 1.0 and ranks
    // first among at most 10 hits.
    index.similarMoments(activities.first(), null, 10).forEach { println("  ${it.id.raw} (revision ${it.indexedRevision}, score ${it.score})") }

    // The evidence cites moment-0 as its source and is dated three days before now, so the age
    // shown on the card is measured back from the clock.
    val evidence = Evidence(EvidenceId("ev-1"), EvidenceSource.Capture(MomentId("moment-0")), clock.now() - 3.days, TestimonyOrigin.WRITTEN)
    // The temporal scope cites the same evidence as the fact, since a fact refuses a scope backed
    // by evidence it does not cite.
    val runs = UserFact(
        FactId("runs"), "I run to clear my head", setOf(evidence.id), clock.now(), FactWording.PERSON_WORDS,
        lifeAreas = setOf(LifeAreaId("health")), temporalScope = TemporalScope("since spring", setOf(evidence.id)),
    )
    // "walks" keeps the evidence and life area of "runs" but has no scope, so its text would carry
    // no appended wording.
    val walks = runs.copy(id = FactId("walks"), statement = "I walk to clear my head", temporalScope = null)
    // The copy of "runs" supersedes "walks", so the current map shows only "runs"; ev-1 must be
    // among the snapshot's evidence or the snapshot refuses the facts that cite it.
    val snapshot = FactSnapshot(1L, listOf(walks, runs.copy(supersedes = setOf(walks.id))), emptyList(), listOf(evidence), cohesiveFactVocabulary())
    val age = LanguageRelativeDistance(Language.EN, clock)
    println("current map:")
    // One card is printed: "since spring" is not a whole word of the statement, so the card text
    // is the statement, a newline and the scope, and the newline is printed as " / ".
    snapshot.currentMap().cards().forEach { card ->
        println("  ${card.text.replace("\n", " / ")} (stated ${age.render(card.evidence.first().statedAt)})")
    }

    // No intent is pending, so a new one begins; the erasure waits for operations in flight,
    // removes every moment, clears the outbox and the index, then finishes the intent.
    GatedEraseAccount(gate, moments, outbox, index, InMemoryUnitOfWork()).execute()
    // All three counts print 0, because the index was cleared together with the stores.
    println("after erasure: ${moments.recentMoments(100).size} moments, ${outbox.pending(100).size} outbox entries, " +
        "${index.similarMoments(activities.first(), null, 10).size} index hits")
}
