package zenvolor.domain

data class MeaningDefinition(
    val id: MeaningId,
    val name: String,
    val admissionRule: String,
    /** Optional note; nothing reads it yet. */
    val description: String? = null,
) {
    init {
        // Construction throws IllegalArgumentException if either name or admissionRule is blank.
        require(name.isNotBlank() && admissionRule.isNotBlank())
    }
}
