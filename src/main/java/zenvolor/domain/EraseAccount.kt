package zenvolor.domain

/**
 * Use case for user-initiated account erasure.
 */
interface EraseAccount {
    /**
     * Erase all user data for this account.
     */
    suspend fun execute()

    /**
     * Resume a previously started erasure attempt that was interrupted.
     *
     * Returns `true` when a pending operation was resumed, `false` otherwise.
     */
    suspend fun resumePending(): Boolean
}
