package zenvolor.domain

/** Stable id of one recorded event of an experiment. */
@JvmInline
public value class ExperimentEventId(
    public val raw: String,
) {
    /**
     * Construction runs requireSafeId on raw, so no unchecked event id can exist.
     */
    init {
        requireSafeId(raw)
    }
}
