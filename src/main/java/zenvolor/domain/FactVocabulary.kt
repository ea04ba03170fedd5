/*
 * Groups a versioned list of meaning definitions and life areas; construction fails on a blank
 * version or on duplicate ids.
 */
package zenvolor.domain

data class FactVocabulary(
    val version: String,
    val meanings: List<MeaningDefinition>,
    val lifeAreas: List<LifeArea>
) {
    init {
        require(version.isNotBlank())
        require(meanings.map(MeaningDefinition::id).distinct().size == meanings.size)
        require(lifeAreas.map(LifeArea::id).distinct().size == lifeAreas.size)
    }
}
