/*
 * Checks TextOverlap: tokenizing, Jaccard scores including token-less texts, the near-duplicate
 * test, and which spelling distinctByOverlap keeps.
 */
package zenvolor.domain

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class TextOverlapTest {
    @Test
    fun `tokens are lowercased words of two or more characters`() {
        // "A" is dropped for being one character; case and punctuation go, and digits stay.
        assertEquals(setOf("red", "car", "42"), TextOverlap.tokens("A red CAR, 42!"))
    }

    @Test
    fun `jaccard scores shared tokens over all tokens`() {
        // The two texts share "red" out of three distinct tokens, giving 1/3.
        assertEquals(1.0 / 3, TextOverlap.jaccard("red car", "red bike"))
        // Neither side has a token, since "a" and "b" are single characters, yet the score is 1.0;
        // a token-less text against a real one scores 0.0.
        assertEquals(1.0, TextOverlap.jaccard("!?", "a b"))
        assertEquals(0.0, TextOverlap.jaccard("!?", "red car"))
        assertFalse(TextOverlap.nearDuplicate("red car", "red bike"))
        assertTrue(TextOverlap.nearDuplicate("red car", "Red car!"))
    }

    @Test
    fun `distinctByOverlap keeps the first spelling`() {
        // The second entry differs only in case and punctuation, so it is dropped and the earlier
        // spelling stays.
        val kept = TextOverlap.distinctByOverlap(listOf("Morning run", "morning RUN!", "evening swim")) { it }
        assertEquals(listOf("Morning run", "evening swim"), kept)
    }
}
