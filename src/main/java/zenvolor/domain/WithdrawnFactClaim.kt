/*
 * Holds an exact text excerpt with a set of evidence ids; neither field is validated.
 */
package zenvolor.domain

data class WithdrawnFactClaim(
    val exactExcerpt: String,
    val evidence: Set<EvidenceId>,
)
