/*
 * Bundles proposed fact changes with proposed fact-connection changes, each kept as an ordered
 * list.
 */
package zenvolor.domain

data class CollectorProposal(
    val facts: List<FactChange>,
    val connections: List<FactConnectionChange>,
)
