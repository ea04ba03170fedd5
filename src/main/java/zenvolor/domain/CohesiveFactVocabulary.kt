/*
 * Builds a fixed fact vocabulary under a single version string. It has five meanings, each with a
 * label and guidance text that separates it from the others, plus seven life areas.
 */
package zenvolor.domain

/**
 * Each call builds a new FactVocabulary from literals; no state is kept or shared between calls.
 */
fun cohesiveFactVocabulary(): FactVocabulary {
    // The guidance texts set the boundaries between meanings. For example, a pastime, interest or
    // single goal is not enough for purpose, and a benefit mentioned once is not a guiding value.
    // Every meaning passes null as its fourth argument, and every life area passes null as its
    // last.
    return FactVocabulary(
        version = "facts-map-v1-native-ids",
        meanings = listOf(
            MeaningDefinition(
                MeaningId("interest"),
                "Interest",
                "The person expresses attraction or enjoyment. This alone establishes neither a goal nor a value.",
                null,
            ),
            MeaningDefinition(
                MeaningId("goal"),
                "Goal",
                "The person expresses an outcome or change they want. Preserve whether it is a wish or commitment; add no plan or deadline.",
                null,
            ),
            MeaningDefinition(
                MeaningId("value"),
                "Value",
                "The person describes something as important in their choices or how they want to live. A benefit mentioned once does not automatically establish a guiding value.",
                null,
            ),
            MeaningDefinition(
                MeaningId("belief"),
                "Belief",
                "The person expresses a belief or expectation shaping their choices. Preserve it as their belief rather than external truth.",
                null,
            ),
            MeaningDefinition(
                MeaningId("purpose"),
                "Purpose",
                "The person expresses a broader meaningful direction for their life. A pastime, interest or single goal alone is insufficient.",
                null,
            ),
        ),
        lifeAreas = listOf(
            LifeArea(LifeAreaId("work"), "Work", null),
            LifeArea(LifeAreaId("relationships"), "Relationships", null),
            LifeArea(LifeAreaId("travel"), "Travel", null),
            LifeArea(LifeAreaId("money"), "Money", null),
            LifeArea(LifeAreaId("daily_life"), "Daily life", null),
            LifeArea(LifeAreaId("health"), "Health", null),
            LifeArea(LifeAreaId("leisure"), "Leisure", null),
        ),
    )
}
