package zenvolor.domain

/** Stable id of a body of evidence a proposal relies on. */
@JvmInline
public value class EvidenceId(public val raw: String) {
    /**
     * Every EvidenceId has passed requireSafeId, because the check runs whenever one is
     * constructed.
     */
    init {
        requireSafeId(raw)
    }
}
