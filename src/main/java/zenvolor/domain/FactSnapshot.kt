/*
 * Holds one revision of a user's facts, their connections, evidence and vocabulary, copying the
 * incoming collections and validating them in init. Construction fails on a negative revision,
 * duplicate ids, references to unknown evidence, facts, life areas or meanings, and supersession
 * cycles. currentMap derives a view of only the live facts and the connections between them.
 */
package zenvolor.domain

class FactSnapshot(
    val revision: Long,
    facts: List<UserFact>,
    connections: List<FactConnection>,
    evidence: List<Evidence>,
    vocabulary: FactVocabulary
) {
    /**
     * Each fact is rebuilt with its evidence, life areas, meanings, supersedes and temporal-scope
     * evidence passed through toSet, so repeated ids collapse and the snapshot holds its own
     * collections.
     */
    val facts = facts.map { fact ->
        fact.copy(
            evidence = fact.evidence.toSet(),
            lifeAreas = fact.lifeAreas.toSet(),
            meanings = fact.meanings.map { it.copy(evidence = it.evidence.toSet()) },
            supersedes = fact.supersedes.toSet(),
            retirement = fact.retirement.detached(),
            temporalScope = fact.temporalScope?.let { scope ->
                scope.copy(evidence = scope.evidence.toSet())
            }
        )
    }
    val connections = connections.map { connection ->
        connection.copy(
            evidence = connection.evidence.toSet(),
            retirement = connection.retirement.detached()
        )
    }
    val evidence = evidence.toList()
    val vocabulary = vocabulary.copy(
        meanings = vocabulary.meanings.toList(),
        lifeAreas = vocabulary.lifeAreas.toList()
    )

    init {
        require(revision >= 0L)
        val factIds = this.facts.map(UserFact::id).toSet()
        val evidenceIds = this.evidence.map(Evidence::id).toSet()
        val areaIds = vocabulary.lifeAreas.map(LifeArea::id).toSet()
        val meaningIds = vocabulary.meanings.map(MeaningDefinition::id).toSet()

        // These size checks catch repeated ids, because the id sets collapse duplicates.
        require(factIds.size == this.facts.size) { "duplicate fact id" }
        require(evidenceIds.size == this.evidence.size) { "duplicate evidence id" }
        require(this.connections.map(FactConnection::id).distinct().size == this.connections.size) { "duplicate connection id" }

        this.facts.forEach { fact ->
            require(evidenceIds.containsAll(fact.evidence)) { "missing fact evidence" }
            require(factIds.containsAll(fact.supersedes)) { "missing superseded fact" }
            require(areaIds.containsAll(fact.lifeAreas)) { "unknown life area" }
            require(fact.meanings.all { it.meaning in meaningIds }) { "unknown meaning" }
            requireRetirementEvidence(fact.retirement, evidenceIds)
        }
        this.connections.forEach { connection ->
            require(connection.from in factIds && connection.to in factIds) { "missing connection endpoint" }
            require(evidenceIds.containsAll(connection.evidence)) { "missing connection evidence" }
            requireRetirementEvidence(connection.retirement, evidenceIds)
        }

        // Repeatedly strip facts whose superseded facts are all gone; if none can be stripped, there is a cycle.
        val predecessors = this.facts.associate { fact -> fact.id to fact.supersedes }.toMutableMap()
        // For example, if A supersedes B, the map is {A:{B}, B:{}}, so B is stripped first and
        // then A. If A and B supersede each other, or A supersedes itself, no key qualifies and
        // construction fails.
        while (predecessors.isNotEmpty()) {
            val roots = predecessors.filterValues { edges -> edges.none(predecessors::containsKey) }.keys
            require(roots.isNotEmpty()) { "cyclic supersession" }
            roots.forEach(predecessors::remove)
        }
    }

    fun currentMap(): ZenvoLorView {
        val superseded = facts.flatMap(UserFact::supersedes).toSet()
        // A fact counts as superseded even when the fact superseding it is retired, so if B
        // supersedes A and B is retired, neither of them appears.
        val current = facts.filter { fact -> fact.retirement == null && fact.id !in superseded }
        val currentIds = current.map(UserFact::id).toSet()
        // A connection survives only when it is not retired and both of its endpoints are current;
        // evidence and vocabulary pass through whole.
        return ZenvoLorView(
            facts = current,
            connections = connections.filter { connection -> connection.retirement == null && connection.from in currentIds && connection.to in currentIds },
            evidence = evidence,
            vocabulary = vocabulary,
            revision = revision
        )
    }
}
