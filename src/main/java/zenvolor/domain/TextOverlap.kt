package zenvolor.domain

/**
 * Token-overlap similarity for deduplicating free text. The measure is
 * Jaccard over lowercased word tokens.
 */
object TextOverlap {
    /** Jaccard floor at which two texts count as near-duplicates. */
    const val NEAR_DUPLICATE_THRESHOLD = 0.6

    /**
     * Lowercased tokens split on anything that is not a letter or digit;
     * single-character tokens are dropped.
     */
    fun tokens(text: String): Set<String> =
        NON_TOKEN.split(text.lowercase())
            .filter { it.length > 1 }
            .toSet()

    /** Jaccard similarity in `0.0..1.0`. Two empty texts are identical. */
    fun jaccard(left: String, right: String): Double {
        val leftTokens = tokens(left)
        val rightTokens = tokens(right)
        // Texts with no tokens, such as only punctuation or single letters, score 1.0 against each
        // other and so dedupe together.
        if (leftTokens.isEmpty() && rightTokens.isEmpty()) {
            return 1.0
        }
        val union = (leftTokens + rightTokens).size
        // Example: {red, car} against {red, bike} has intersection 1 and union 3, giving 0.33,
        // below 0.6.
        return if (union == 0) 0.0 else leftTokens.intersect(rightTokens).size.toDouble() / union
    }

    fun nearDuplicate(
        left: String,
        right: String,
        threshold: Double = NEAR_DUPLICATE_THRESHOLD,
    ): Boolean = jaccard(left, right) >= threshold

    /**
     * Drops items whose displayed text near-duplicates an earlier kept item,
     * keeping the first spelling.
     */
    fun <T> distinctByOverlap(
        items: List<T>,
        threshold: Double = NEAR_DUPLICATE_THRESHOLD,
        text: (T) -> String,
    ): List<T> {
        val kept = mutableListOf<T>()
        for (item in items) {
            // Each item is checked against every kept item, so cost grows quadratically; list
            // order decides which spelling survives.
            if (kept.none { earlier -> nearDuplicate(text(earlier), text(item), threshold) }) {
                kept.add(item)
            }
        }
        return kept
    }

    /**
     * Separator runs can leave empty strings at the edges; the length filter in tokens drops them.
     */
    private val NON_TOKEN = Regex("[^\\p{L}\\p{N}]+")
}
