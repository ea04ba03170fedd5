/*
 * Result of ErasureGate.tryWithOperation: Accepted holds the block's value, Refused holds nothing.
 */
package zenvolor.domain

sealed interface ErasureOperation<out T> {
    data class Accepted<T>(val value: T) : ErasureOperation<T>
    data object Refused : ErasureOperation<Nothing>
}
