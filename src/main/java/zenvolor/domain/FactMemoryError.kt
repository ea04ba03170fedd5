/*
 * Closed set of fact-memory failures, each also a CollectorFailure, so a when over them can be
 * exhaustive.
 */
package zenvolor.domain

sealed interface FactMemoryError : CollectorFailure {
    data object WrongOwner : FactMemoryError
    data object WrongSnapshot : FactMemoryError
    /**
     * Carries both revision numbers for reporting the mismatch.
     */
    data class StaleRevision(
        val expected: Long,
        val actual: Long,
    ) : FactMemoryError
    data object ReusedCollectionId : FactMemoryError
    data object InvalidRevision : FactMemoryError
    data object ReadFailed : FactMemoryError
    data object InvalidDocument : FactMemoryError
    data object SaveFailed : FactMemoryError
}
