/*
 * Runs capture, drain, redaction and erasure against the in-memory stores through one shared gate.
 * Capture writes a moment and enqueues an envelope, the pump projects envelopes into the index,
 * and erasure empties all three and then lets captures through again. The last case shows a failed
 * erasure that stays pending, blocks capture and drain, and is resumed.
 */
package zenvolor.domain

import kotlinx.coroutines.runBlocking
import zenvolor.stubs.InMemoryCapturedMoments
import zenvolor.stubs.InMemoryOutbox
import zenvolor.stubs.InMemorySimilarityIndex
import zenvolor.stubs.InMemoryUnitOfWork
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlin.time.Clock

class MomentUseCasesTest {
    private val gate = InMemoryErasureGate(Clock.System)
    private val moments = InMemoryCapturedMoments()
    private val outbox = InMemoryOutbox()
    private val index = InMemorySimilarityIndex()
    /**
     * Capture and erasure each get their own unit of work, so the failing-erasure case can swap
     * only the erasure's.
     */
    private val capture = GatedCaptureMoment(gate, moments, outbox, InMemoryUnitOfWork(), Clock.System)
    private val pump = OutboxProjectionPump(gate, outbox, MomentSimilarityProjector(moments, index))
    private val eraseAccount = GatedEraseAccount(gate, moments, outbox, index, InMemoryUnitOfWork())

    /**
     * Matches any indexed moment that shares the word "run"; no situation is given.
     */
    private suspend fun similarToRun() = index.similarMoments("run", null, 10)

    @Test
    fun `captured moments are found in the index once drained`() = runBlocking {
        capture.log("m1", "morning run", "park", 60, Language.EN)
        capture.log("m2", "evening run", null, null)
        // The store counts one revision per write, so m1 is indexed at revision 1 and m2 at
        // revision 2.
        assertEquals(2, pump.drain(10))
        assertEquals(
            mapOf(MomentId("m1") to 1L, MomentId("m2") to 2L),
            similarToRun().associate { it.id to it.indexedRevision },
        )
        // Drained envelopes are marked processed, so a second drain finds none.
        assertEquals(0, pump.drain(10))
    }

    @Test
    fun `a redacted moment leaves the index on the next drain`() = runBlocking {
        val id = capture.log("m1", "morning run", null, null)
        pump.drain(10)
        // Redaction returns the store's next revision, 2 here; the test enqueues the envelope
        // itself, and the projector then finds the moment gone and removes it.
        val revision = moments.redactMoment(id.raw, "test")!!
        outbox.enqueue(ProjectionEnvelope(EventId("redact-m1"), id, revision))
        assertEquals(1, pump.drain(10))
        assertEquals(emptyList(), similarToRun())
    }

    @Test
    fun `drain takes no more than its limit, oldest first`() = runBlocking {
        listOf("m1", "m2", "m3").forEach { capture.log(it, "run", null, null) }
        // Envelopes leave oldest first, so m1 and m2 are processed and only m3 stays pending.
        assertEquals(2, pump.drain(2))
        assertEquals(listOf(MomentId("m3")), outbox.pending(10).map { it.moment })
    }

    @Test
    fun `a capture with an unsafe id writes nothing`() = runBlocking {
        // "m 1" contains a space, so building its MomentId fails before the store is written or
        // any envelope is enqueued.
        assertFailsWith<IllegalArgumentException> { capture.log("m 1", "run", null, null) }
        assertEquals(emptyList(), moments.recentMoments(10))
        assertEquals(emptyList(), outbox.pending(10))
    }

    @Test
    fun `erasure leaves nothing behind and accepts captures again`() = runBlocking {
        capture.log("m1", "morning run", null, null)
        pump.drain(10)
        // m2's envelope is still pending at erasure time, so clearing the outbox is what empties
        // it.
        capture.log("m2", "evening run", null, null)
        eraseAccount.execute()
        assertEquals(emptyList(), moments.recentMoments(10))
        assertEquals(emptyList(), outbox.pending(10))
        assertEquals(emptyList(), similarToRun())
        // finish cleared the intent, so the gate accepts a capture again.
        capture.log("m3", "run", null, null)
        assertEquals(1, moments.recentMoments(10).size)
    }

    @Test
    fun `a failed erasure stays pending, refuses work, and is resumed`() = runBlocking {
        capture.log("m1", "morning run", null, null)
        // This unit of work throws before running its block, so the erasure begins an intent but
        // erases nothing.
        val failing = object : UnitOfWork {
            override suspend fun <T> transact(block: suspend () -> T): T = error("storage down")
        }
        assertFailsWith<IllegalStateException> { GatedEraseAccount(gate, moments, outbox, index, failing).execute() }
        // The intent stays pending, so capture is refused with IllegalStateException and drain
        // reports 0.
        assertFailsWith<IllegalStateException> { capture.log("m2", "run", null, null) }
        assertEquals(0, pump.drain(10))
        // The working erasure shares the gate, finds the pending intent and completes it.
        assertTrue(eraseAccount.resumePending())
        assertEquals(emptyList(), moments.recentMoments(10))
        // Nothing is pending once the intent is finished, so a second resume returns false.
        assertFalse(eraseAccount.resumePending())
    }
}
