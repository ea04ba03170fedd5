package zenvolor.domain

/** Client-minted fact identity, always prefixed with "new:". */
@JvmInline
value class LocalFactId(val raw: String) {
    /**
     * The prefix is stripped once, and only the rest goes to requireSafeId.
     */
    init { require(raw.startsWith("new:")); requireSafeId(raw.removePrefix("new:")) }
}
