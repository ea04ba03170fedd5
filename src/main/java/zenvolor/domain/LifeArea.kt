package zenvolor.domain

data class LifeArea(
    val id: LifeAreaId,
    val name: String,
    /** Optional note; nothing reads it yet. */
    val description: String? = null,
) {
    init {
        // Empty or whitespace-only names throw IllegalArgumentException.
        require(name.isNotBlank())
    }
}
