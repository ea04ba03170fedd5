/*
 * Sealed root for collector failures, so its subtypes must sit in this package and module.
 */
package zenvolor.domain

sealed interface CollectorFailure
