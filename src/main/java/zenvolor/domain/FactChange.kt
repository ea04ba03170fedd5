package zenvolor.domain

/**
 * What an approved proposal does to the knowledge state.
 *
 * Statements arrive as [ProposedFact]s, not yet ratified. [Retire] and [Replace]
 * name their target fact by id.
 */
public sealed interface FactChange {
    /**
     * Adds the given statements as new facts. Unlike Retire and Replace, it names no target fact
     * and withdraws no existing claims.
     */
    public data class Add(
        val statements: List<ProposedFact>,
    ) : FactChange

    /** Retire [target], withdrawing the given claims. */
    public data class Retire(
        val target: FactId,
        val withdrawals: List<WithdrawnFactClaim>,
    ) : FactChange

    /** Replace [target] with [statements], withdrawing the given claims. */
    public data class Replace(
        val target: FactId,
        val statements: List<ProposedFact>,
        val withdrawals: List<WithdrawnFactClaim>,
    ) : FactChange
}
