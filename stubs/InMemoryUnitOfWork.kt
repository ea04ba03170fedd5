// In-memory stand-in for the back end's transactions (the UnitOfWork port), for the example and
// the tests.
package zenvolor.stubs

import zenvolor.domain.UnitOfWork

/** Runs the block as it is: the in-memory stores have no rollback. */
class InMemoryUnitOfWork : UnitOfWork {
    override suspend fun <T> transact(block: suspend () -> T): T = block()
}
