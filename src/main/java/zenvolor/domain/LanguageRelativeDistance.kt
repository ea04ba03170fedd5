/*
 * Renders how long ago an instant was as short English or Spanish text. render subtracts the
 * instant from an injected time source, picks the first fitting unit from fixed cutoffs, and ago
 * joins the truncated count with a singular or plural unit word in that language's word order.
 */
package zenvolor.domain

import kotlin.time.Clock
import kotlin.time.Instant

class LanguageRelativeDistance(
    private val language: Language,
    private val now: () -> Instant,
) : RelativeDistance {
    /**
     * With a fixed instant, every render measures against the same moment.
     */
    constructor(language: Language, now: Instant) : this(language, { now })

    constructor(language: Language, clock: Clock) : this(language, clock::now)

    override fun render(at: Instant): String {
        // An instant in the future gives a negative age, which falls under 60 seconds and renders
        // as just now.
        val age = now() - at
        val seconds = age.inWholeSeconds
        val minutes = age.inWholeMinutes
        val hours = age.inWholeHours
        val days = age.inWholeDays

        return when {
            seconds < 60L -> justNow()
            minutes < 60L -> ago(minutes, AgeUnit.MINUTE)
            hours < 24L -> ago(hours, AgeUnit.HOUR)
            days < 14L -> ago(days, AgeUnit.DAY)
            // From 14 days on, whole weeks are counted, so 20 days gives 2 weeks.
            days < 60L -> ago(days / 7L, AgeUnit.WEEK)
            // Months are 30-day blocks: 59 days renders as 8 weeks, 60 days as 2 months.
            days < 365L -> ago(days / 30L, AgeUnit.MONTH)
            else -> ago(days / 365L, AgeUnit.YEAR)
        }
    }

    private fun justNow(): String = when (language) {
        Language.EN -> "just now"
        Language.ES -> "ahora mismo"
    }

    private fun ago(count: Long, unit: AgeUnit): String = when (language) {
        Language.EN -> "$count ${unit.english(count)} ago"
        Language.ES -> "hace $count ${unit.spanish(count)}"
    }

    private enum class AgeUnit(
        private val englishSingular: String,
        private val englishPlural: String,
        private val spanishSingular: String,
        private val spanishPlural: String,
    ) {
        MINUTE("minute", "minutes", "minuto", "minutos"),
        HOUR("hour", "hours", "hora", "horas"),
        DAY("day", "days", "día", "días"),
        WEEK("week", "weeks", "semana", "semanas"),
        MONTH("month", "months", "mes", "meses"),
        YEAR("year", "years", "año", "años");

        fun english(count: Long): String = if (count == 1L) englishSingular else englishPlural

        fun spanish(count: Long): String = if (count == 1L) spanishSingular else spanishPlural
    }
}
