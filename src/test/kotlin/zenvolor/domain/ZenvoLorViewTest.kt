/*
 * Checks ZenvoLorView: cards carry the statement with its scope and the resolved evidence, a scope
 * is appended only when its wording is not a whole word of the statement, and selection by id
 * works either in source order or in the caller's order. Here one view is built from facts f1, f2
 * and f3, linked in a chain by c12 and c23.
 */
package zenvolor.domain

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ZenvoLorViewTest {
    private val health = LifeAreaId("health")
    /**
     * f1 alone cites e1 and e2 and belongs to health; f2 and f3 cite only e1.
     */
    private val view = snapshot(
        listOf(
            fact("f1", "e1", "e2", statement = "I run in the morning", lifeAreas = setOf(health)),
            fact("f2"),
            fact("f3"),
        ),
        listOf(connection("c12", "f1", "f2"), connection("c23", "f2", "f3")),
    ).currentMap()

    @Test
    fun `cards carry the scoped statement and resolved evidence`() {
        // Only f1 is in health, so exactly one card comes back.
        val card = view.cardsIn(health).single()
        assertEquals(FactId("f1"), card.factId)
        assertEquals("I run in the morning", card.text)
        // Evidence ids are resolved to the snapshot's full records, in the order the fact cites
        // them.
        assertEquals(listOf(evidence("e1"), evidence("e2")), card.evidence)
        assertEquals(3, view.cards().size)
    }

    @Test
    fun `a scope's wording is appended unless it stands as a whole word`() {
        fun scope(wording: String) = TemporalScope(wording, setOf(EvidenceId("e1")))
        // The match ignores case: "every morning" appears as whole words, so the statement is
        // returned unchanged.
        assertEquals("I ran Every Morning", scopedStatement("I ran Every Morning", scope("every morning")))
        // "morning" sits inside "mornings" and is not a whole word there, so it is appended after
        // a newline.
        assertEquals("I ran mornings\nmorning", scopedStatement("I ran mornings", scope("morning")))
        // An underscore joins words, so "morning_run" does not contain "morning" as a whole word.
        assertEquals("I ran morning_run\nmorning", scopedStatement("I ran morning_run", scope("morning")))
    }

    @Test
    fun `a card whose evidence is not in the view fails`() {
        // Built directly, the view accepts a fact citing e9 with no evidence at all; the failure
        // only comes when cards resolve it.
        val view = ZenvoLorView(listOf(fact("f1", "e9")), emptyList(), emptyList(), cohesiveFactVocabulary(), 1L)
        assertFailsWith<NoSuchElementException> { view.cards() }
    }

    @Test
    fun `select keeps source order and ignores unknown ids`() {
        // The result keeps source order (f2, then f3) and skips f9; c23 stays because both its
        // ends are selected, while c12 loses f1.
        val selected = view.select(setOf(FactId("f3"), FactId("f2"), FactId("f9")))
        assertEquals(listOf("f2", "f3"), selected.facts.map { it.id.raw })
        assertEquals(listOf("c23"), selected.connections.map { it.id.raw })
    }

    @Test
    fun `selectInOrder keeps the caller's order and refuses unknown or repeated ids`() {
        // The caller's order is kept; c12 stays because both f1 and f2 are selected.
        val selected = view.selectInOrder(listOf(FactId("f2"), FactId("f1")))
        assertEquals(listOf("f2", "f1"), selected.facts.map { it.id.raw })
        assertEquals(listOf("c12"), selected.connections.map { it.id.raw })
        assertEquals(2, selected.cards().size)
        // An unknown id throws NoSuchElementException and a repeated id throws
        // IllegalArgumentException, unlike select, which skips unknown ids.
        assertFailsWith<NoSuchElementException> { view.selectInOrder(listOf(FactId("f9"))) }
        assertFailsWith<IllegalArgumentException> { view.selectInOrder(listOf(FactId("f1"), FactId("f1"))) }
    }
}
