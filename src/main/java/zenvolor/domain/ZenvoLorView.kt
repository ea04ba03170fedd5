package zenvolor.domain

/** Projection of facts and their connections, with every evidence atom indexed by id. */
class ZenvoLorView(
    val facts: List<UserFact>,
    val connections: List<FactConnection>,
    evidence: List<Evidence>,
    val vocabulary: FactVocabulary,
    val revision: Long,
) {
    /**
     * Duplicate evidence ids keep the last atom, which is the one cards resolve to.
     */
    private val evidenceById: Map<EvidenceId, Evidence> = evidence.associateBy { it.id }

    /**
     * Throws NoSuchElementException when a fact cites evidence absent from this view.
     */
    fun cards(): List<MapFactCard> = facts.map { fact ->
        MapFactCard(
            factId = fact.id,
            text = scopedStatement(fact.statement, fact.temporalScope),
            evidence = fact.evidence.map(evidenceById::getValue),
            lifeAreas = fact.lifeAreas,
            meanings = fact.meanings,
            wording = fact.wording,
            endorsement = fact.endorsement,
            temporalScope = fact.temporalScope,
        )
    }

    fun cardsIn(area: LifeAreaId): List<MapFactCard> = cards().filter { area in it.lifeAreas }

    /** The caller's own [ids] order; every id must name exactly one fact in this view. */
    fun selectInOrder(ids: List<FactId>): ZenvoLorView {
        require(ids.distinct().size == ids.size)
        val byId = facts.associateBy { it.id }
        // getValue throws for an unknown id, whereas select skips it.
        val selected = ids.map(byId::getValue)
        val links = connections.filter { it.from in ids && it.to in ids }
        // All evidence is passed on so cards() still resolves every selected fact.
        return ZenvoLorView(selected, links, evidenceById.values.toList(), vocabulary, revision)
    }

    /** Facts whose ids are in [ids], in source order; unknown ids are ignored. */
    fun select(ids: Set<FactId>): ZenvoLorView {
        val selected = facts.filter { it.id in ids }
        val links = connections.filter { it.from in ids && it.to in ids }
        return ZenvoLorView(selected, links, evidenceById.values.toList(), vocabulary, revision)
    }
}
