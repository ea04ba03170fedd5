package zenvolor.domain

data class CollectorMaterial(
    val owner: MemoryOwnerId,
    val collection: CollectionId,
    val memory: FactSnapshot,
    val testimony: List<Testimony>,
    val conversation: List<CollectorMessage>,
) {
    init {
        // Evidence ids are unique, and every remembered evidence is backed by identical testimony.
        require(testimony.map { it.evidence.id }.distinct().size == testimony.size)
        val byId = testimony.associateBy { it.evidence.id }
        require(memory.evidence.all { byId[it.id]?.evidence == it })
    }
    /**
     * Ids in testimony but not yet in memory, e.g. testimony {a, b, c} and memory {a} give {b, c}.
     */
    val newEvidence: Set<EvidenceId>
        get() = testimony.map { it.evidence.id }.toSet() - memory.evidence.map { it.id }.toSet()
}
