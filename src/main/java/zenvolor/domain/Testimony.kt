package zenvolor.domain

/**
 * A span of words as the person gave it, with its evidence. The text must
 * not be blank.
 */
data class Testimony(
    val evidence: Evidence,
    val text: String,
) {
    init {
        // Blank text throws IllegalArgumentException, so every testimony carries words.
        require(text.isNotBlank())
    }
}
