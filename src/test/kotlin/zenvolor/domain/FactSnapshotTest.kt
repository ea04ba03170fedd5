/*
 * Checks FactSnapshot: the fixed vocabulary, that a snapshot copies the collections it is given,
 * the exact refusal message for each reference it cannot resolve, and how currentMap drops facts
 * and connections. Facts come from the fixtures, whose snapshots hold evidence e1 and e2.
 */
package zenvolor.domain

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class FactSnapshotTest {
    /**
     * A retirement at the person's own request, reused for both facts and connections.
     */
    private val removed = FactRetirement(T0, FactRetirementReason.RemovedByPerson(UserActionId("a1")))

    @Test
    fun `the fixed vocabulary holds five meanings and seven life areas`() {
        val vocabulary = cohesiveFactVocabulary()
        // The order of the meanings is asserted as well as their ids.
        assertEquals(listOf("interest", "goal", "value", "belief", "purpose"), vocabulary.meanings.map { it.id.raw })
        assertEquals(7, vocabulary.lifeAreas.size)
    }

    @Test
    fun `a snapshot is detached from the caller's collections`() {
        val evidence = mutableSetOf(EvidenceId("e1"))
        val facts = mutableListOf(
            UserFact(FactId("f1"), "I run", evidence, T0, FactWording.PERSON_WORDS),
        )
        // After the snapshot is taken, the caller clears its list and adds to its set; the
        // snapshot must still hold f1 with e1 alone.
        val taken = snapshot(facts)
        facts.clear()
        evidence.add(EvidenceId("e2"))
        assertEquals(setOf(EvidenceId("e1")), taken.facts.single().evidence)
    }

    @Test
    fun `a snapshot refuses what it cannot resolve`() {
        // Returns the refusal message, so each case pins the exact reason and not just the
        // exception type.
        fun refusal(build: () -> Unit) = assertFailsWith<IllegalArgumentException> { build() }.message
        assertEquals("duplicate fact id", refusal { snapshot(listOf(fact("f1"), fact("f1"))) })
        // e9 is not among the snapshot's evidence, which holds only e1 and e2.
        assertEquals("missing fact evidence", refusal { snapshot(listOf(fact("f1", "e9"))) })
        assertEquals("unknown life area", refusal { snapshot(listOf(fact("f1", lifeAreas = setOf(LifeAreaId("moon"))))) })
        assertEquals("unknown meaning", refusal {
            snapshot(listOf(fact("f1").copy(meanings = listOf(MeaningAssignment(MeaningId("fame"), setOf(EvidenceId("e1")))))))
        })
        assertEquals("missing superseded fact", refusal { snapshot(listOf(fact("f1", supersedes = setOf(FactId("f9"))))) })
        assertEquals("missing connection endpoint", refusal { snapshot(listOf(fact("f1")), listOf(connection("c1", "f1", "f9"))) })
        // A retirement's evidence is resolved against the snapshot like a fact's.
        val unbacked = FactRetirement(T0, FactRetirementReason.UpdatedUnderstanding(setOf(EvidenceId("e9"))))
        assertEquals("missing retirement evidence", refusal { snapshot(listOf(fact("f1", retirement = unbacked))) })
        // f1 and f2 each supersede the other, forming a loop of length two.
        assertEquals("cyclic supersession", refusal {
            snapshot(listOf(fact("f1", supersedes = setOf(FactId("f2"))), fact("f2", supersedes = setOf(FactId("f1")))))
        })
    }

    @Test
    fun `the current map hides retired and superseded facts and their connections`() {
        // "old" is hidden because "newer" supersedes it, even though "newer" is itself retired and
        // hidden.
        val map = snapshot(
            listOf(
                fact("old"),
                fact("newer", supersedes = setOf(FactId("old")), retirement = removed),
                fact("a"),
                fact("b"),
            ),
            listOf(connection("ab", "a", "b"), connection("gone", "a", "b", removed), connection("dangling", "a", "old")),
        ).currentMap()
        assertEquals(listOf("a", "b"), map.facts.map { it.id.raw })
        assertEquals(listOf("ab"), map.connections.map { it.id.raw })
    }
}
