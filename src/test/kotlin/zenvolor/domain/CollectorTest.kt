/*
 * Checks how CollectorMaterial treats evidence: it expects new evidence to be testimony that
 * memory lacks, and it expects a refusal when a memory record has no equal testimony or when
 * testimony is repeated. A last check expects the None safety routing to attach no boundary.
 */
package zenvolor.domain

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull

class CollectorTest {
    /**
     * Builds material with a fact-less snapshot holding [memory], one testimony per evidence
     * worded after its id, and one user message.
     */
    private fun material(memory: List<Evidence>, vararg testimony: Evidence) = CollectorMaterial(
        MemoryOwnerId("owner"),
        CollectionId("c1"),
        FactSnapshot(0L, emptyList(), emptyList(), memory, cohesiveFactVocabulary()),
        testimony.map { Testimony(it, "words of ${it.id.raw}") },
        listOf(CollectorMessage(CollectorSpeaker.USER, "hello")),
    )

    @Test
    fun `new evidence is the testimony that memory does not hold`() {
        // "a" is both remembered and testified, so only "b" and "c" count as new.
        val material = material(listOf(evidence("a")), evidence("a"), evidence("b"), evidence("c"))
        assertEquals(setOf(EvidenceId("b"), EvidenceId("c")), material.newEvidence)
    }

    @Test
    fun `memory evidence must be backed by identical testimony`() {
        assertFailsWith<IllegalArgumentException> { material(listOf(evidence("a")), evidence("b")) }
        // Same id, different origin: testimony must equal the remembered record, not just share
        // its id.
        val spoken = evidence("a").copy(origin = TestimonyOrigin.SPOKEN)
        assertFailsWith<IllegalArgumentException> { material(listOf(evidence("a")), spoken) }
        // Repeated testimony of one id is refused even when memory is empty.
        assertFailsWith<IllegalArgumentException> { material(emptyList(), evidence("a"), evidence("a")) }
    }

    @Test
    fun `no safety routing attaches no boundary`() {
        // Even despairing words get a null boundary from None.
        assertNull(SafetyRouting.None.boundaryFor(listOf("I feel hopeless"), Language.EN))
    }
}
