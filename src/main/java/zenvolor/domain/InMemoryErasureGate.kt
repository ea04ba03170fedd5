package zenvolor.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock

/**
 * Holds the erasure intent in memory and counts the user-data operations in flight; the intent
 * is stamped with [clock] when it begins.
 */
class InMemoryErasureGate(private val clock: Clock) : ErasureGate {
    private val mutex = Mutex()
    private var intent: ErasureIntent? = null
    private val running = MutableStateFlow(0)

    override suspend fun pending(): ErasureIntent? = mutex.withLock { intent }

    override suspend fun begin(cause: UserActionId): ErasureIntent =
        mutex.withLock { ErasureIntent(cause, clock.now()).also { intent = it } }

    override suspend fun <T> tryWithOperation(block: suspend () -> T): ErasureOperation<T> {
        // The check and the count happen under one lock, so no operation starts after begin.
        mutex.withLock {
            if (intent != null) return ErasureOperation.Refused
            running.update { n -> n + 1 }
        }
        try {
            return ErasureOperation.Accepted(block())
        } finally {
            running.update { n -> n - 1 }
        }
    }

    override suspend fun <T> exclusively(intent: ErasureIntent, block: suspend () -> T): T {
        running.first { it == 0 }
        return block()
    }

    override suspend fun finish(intent: ErasureIntent) {
        mutex.withLock { if (this.intent == intent) this.intent = null }
    }
}
