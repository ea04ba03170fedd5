package zenvolor.domain

/** Stable id of one experiment. */
@JvmInline
public value class ExperimentId(
    public val raw: String,
) {
    /**
     * requireSafeId runs on each construction, the same check used for the other ids.
     */
    init {
        requireSafeId(raw)
    }
}
