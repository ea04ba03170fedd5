package zenvolor.domain

/**
 * Generic user-owned erasure gate.
 */
interface ErasureGate {
    /** Returns the pending erasure intent, if any. */
    suspend fun pending(): ErasureIntent?

    /** Records an erasure intent before local deletion begins. */
    suspend fun begin(cause: UserActionId): ErasureIntent

    /**
     * Accepts a new non-erasure user-data operation while no erasure has begun, or refuses it.
     */
    suspend fun <T> tryWithOperation(block: suspend () -> T): ErasureOperation<T>

    /** Runs [block] as a user-data operation; fails when erasure refuses new operations. */
    suspend fun <T> withOperation(block: suspend () -> T): T =
        when (val operation = tryWithOperation(block)) {
            is ErasureOperation.Accepted -> operation.value
            // A refusal becomes an IllegalStateException thrown to the caller. Callers that must
            // keep going during erasure should call tryWithOperation and handle Refused. No else
            // branch is needed because ErasureOperation is sealed.
            ErasureOperation.Refused -> error("account erasure refuses new operations")
        }

    /** Runs erasure while excluding normal user-data operations. */
    suspend fun <T> exclusively(intent: ErasureIntent, block: suspend () -> T): T

    /** Completes and forgets the given erasure intent. */
    suspend fun finish(intent: ErasureIntent)
}
