/*
 * Closed set of domain rejection reasons, each a CollectorFailure, so callers can match every case
 * exhaustively.
 */
package zenvolor.domain

/** Domain rejections. */
sealed interface CollectorRejection : CollectorFailure {
    data class InvalidField(val field: String) : CollectorRejection
    data class IneligibleEvidence(val id: EvidenceId) : CollectorRejection
    data class InvalidTarget(val id: String) : CollectorRejection
    data class DuplicateId(val id: String) : CollectorRejection
    data class DuplicateClaim(val reference: String) : CollectorRejection
    /**
     * Carries no data, so one shared instance suffices.
     */
    data object OlderTestimony : CollectorRejection
}
