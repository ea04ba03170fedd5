package zenvolor.domain

/**
 * The domain's transaction seam.
 */
interface UnitOfWork {
    /**
     * Returns whatever block returns; block may suspend inside the transaction.
     */
    suspend fun <T> transact(block: suspend () -> T): T
}
