/*
 * Checks the checks that records run when they are built: safe ids, the prefix of local fact ids,
 * fact and connection limits, blank or unbacked words in smaller records, and a vocabulary's
 * version and unique ids. Each case builds one bad value and expects IllegalArgumentException.
 */
package zenvolor.domain

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class RecordsTest {
    /**
     * Fails the test unless building the value throws IllegalArgumentException.
     */
    private fun refused(build: () -> Any) {
        assertFailsWith<IllegalArgumentException> { build() }
    }

    private val e1 = setOf(EvidenceId("e1"))

    @Test
    fun `ids hold only ASCII letters, digits, underscore and hyphen`() {
        // One id that uses every allowed kind of character: upper case, lower case, digit,
        // underscore and hyphen.
        requireSafeId("Ab_9-z")
        // Empty, a space, a non-ASCII letter, a slash and a colon are each refused.
        listOf("", "a b", "é", "a/b", "a:b").forEach { raw -> refused { requireSafeId(raw) } }
        refused { FactId("a b") }
    }

    @Test
    fun `a local fact id is a safe id behind one new prefix`() {
        assertEquals("new:f1", LocalFactId("new:f1").raw)
        // Refused: no prefix, the prefix with nothing after it, and the prefix twice.
        listOf("f1", "new:", "new:new:f1").forEach { raw -> refused { LocalFactId(raw) } }
    }

    @Test
    fun `a fact refuses what it cannot hold`() {
        refused { fact("f1", statement = " ") }
        // 601 characters is over the statement limit.
        refused { fact("f1", statement = "x".repeat(601)) }
        // Passing an empty vararg leaves the fact citing no evidence.
        refused { fact("f1", *emptyArray<String>()) }
        refused { fact("f1", lifeAreas = setOf("a", "b", "c", "d").map(::LifeAreaId).toSet()) }
        // The scope cites e2, but the fact cites only e1.
        refused { fact("f1", temporalScope = TemporalScope("for years", setOf(EvidenceId("e2")))) }
        refused { fact("f1", supersedes = setOf(FactId("f1"))) }
        val goal = MeaningAssignment(MeaningId("goal"), e1)
        // The same meaning assigned twice is refused.
        refused { fact("f1").copy(meanings = listOf(goal, goal)) }
        // The meaning cites e2, which the fact does not cite.
        refused { fact("f1").copy(meanings = listOf(MeaningAssignment(MeaningId("goal"), setOf(EvidenceId("e2"))))) }
    }

    @Test
    fun `a connection refuses self-links, bad statements and missing evidence`() {
        val good = connection("c1", "f1", "f2")
        // Pointing the connection back at f1 makes it a self-link.
        refused { good.copy(to = FactId("f1")) }
        refused { good.copy(statement = "") }
        // 301 characters is over a connection statement's limit.
        refused { good.copy(statement = "x".repeat(301)) }
        refused { good.copy(evidence = emptySet()) }
    }

    @Test
    fun `records refuse blank words and missing evidence`() {
        refused { TemporalScope(" ", e1) }
        // 201 characters is over a scope's wording limit.
        refused { TemporalScope("x".repeat(201), e1) }
        refused { TemporalScope("for years", emptySet()) }
        refused { Testimony(evidence("e1"), " ") }
        refused { MeaningAssignment(MeaningId("goal"), emptySet()) }
        refused { MeaningDefinition(MeaningId("goal"), "Goal", " ") }
        refused { LifeArea(LifeAreaId("work"), "") }
        // Updating an understanding needs at least one evidence id.
        refused { FactRetirementReason.UpdatedUnderstanding(emptySet()) }
    }

    @Test
    fun `a vocabulary needs a version and unique ids`() {
        val vocabulary = cohesiveFactVocabulary()
        refused { vocabulary.copy(version = "") }
        // Appending a copy of the first meaning or the first life area duplicates an id.
        refused { vocabulary.copy(meanings = vocabulary.meanings + vocabulary.meanings.first()) }
        refused { vocabulary.copy(lifeAreas = vocabulary.lifeAreas + vocabulary.lifeAreas.first()) }
    }
}
