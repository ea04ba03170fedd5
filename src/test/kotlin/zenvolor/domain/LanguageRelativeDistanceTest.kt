/*
 * Checks how LanguageRelativeDistance phrases an age at a clock fixed at T0, in English and
 * Spanish, around each unit's boundary and for a future instant.
 */
package zenvolor.domain

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

class LanguageRelativeDistanceTest {
    /**
     * Renders the instant [age] before T0.
     */
    private fun render(language: Language, age: Duration) = LanguageRelativeDistance(language, T0).render(T0 - age)

    @Test
    fun `ages render in English at each unit boundary`() {
        assertEquals("just now", render(Language.EN, 59.seconds))
        assertEquals("1 minute ago", render(Language.EN, 60.seconds))
        // One second short of a day still reads in hours, rounded down to 23.
        assertEquals("23 hours ago", render(Language.EN, 24.hours - 1.seconds))
        assertEquals("2 weeks ago", render(Language.EN, 14.days))
        assertEquals("2 months ago", render(Language.EN, 60.days))
        assertEquals("1 year ago", render(Language.EN, 365.days))
    }

    @Test
    fun `ages render in Spanish`() {
        assertEquals("hace 1 hora", render(Language.ES, 1.hours))
        // 14 days reads as 2 weeks, but one second less stays at 13 days, so weeks begin at 14
        // days.
        assertEquals("hace 13 días", render(Language.ES, 14.days - 1.seconds))
    }

    @Test
    fun `a future instant is just now`() {
        // A negative age, meaning an instant after the clock, reads as "just now".
        assertEquals("just now", render(Language.EN, -(3.days)))
        assertEquals("ahora mismo", render(Language.ES, -(3.days)))
    }
}
