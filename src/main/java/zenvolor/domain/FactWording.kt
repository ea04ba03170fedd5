/*
 * Enumerates the two wording options, PERSON_WORDS and COLLECTOR_SUMMARY.
 */
package zenvolor.domain

enum class FactWording {
    PERSON_WORDS,
    COLLECTOR_SUMMARY
}
