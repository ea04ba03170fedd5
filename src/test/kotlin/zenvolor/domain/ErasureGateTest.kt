/*
 * Exercises InMemoryErasureGate: operations are accepted until an intent begins, refused while it
 * is pending, and accepted again after finish; exclusively waits until the count of running
 * operations drops to zero.
 */
package zenvolor.domain

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.time.Clock

class ErasureGateTest {
    private val gate = InMemoryErasureGate(Clock.System)

    @Test
    fun `a pending erasure refuses operations until it is finished`() = runBlocking {
        assertEquals(ErasureOperation.Accepted(1), gate.tryWithOperation { 1 })
        val intent = gate.begin(UserActionId("erase-1"))
        assertEquals(intent, gate.pending())
        // The block would throw if it ran, so Refused here also shows the block was never called.
        assertEquals(ErasureOperation.Refused, gate.tryWithOperation { error("must not run") })
        // withOperation turns a refusal into an IllegalStateException.
        assertFailsWith<IllegalStateException> { gate.withOperation { 2 } }
        gate.finish(intent)
        assertNull(gate.pending())
        assertEquals(3, gate.withOperation { 3 })
    }

    @Test
    fun `exclusively waits for the operations in flight`() = runBlocking {
        val events = mutableListOf<String>()
        // started ensures the operation is counted before begin; release holds it open.
        val started = CompletableDeferred<Unit>()
        val release = CompletableDeferred<Unit>()
        launch {
            gate.withOperation {
                started.complete(Unit)
                release.await()
                events += "operation ended"
            }
        }
        started.await()
        val intent = gate.begin(UserActionId("erase-1"))
        val erasure = launch { gate.exclusively(intent) { events += "erased" } }
        // Yields let the erasure coroutine run, but it must keep waiting while the operation still
        // holds the count at 1.
        repeat(3) { yield() }
        assertEquals(emptyList(), events)
        release.complete(Unit)
        erasure.join()
        assertEquals(listOf("operation ended", "erased"), events)
    }
}
