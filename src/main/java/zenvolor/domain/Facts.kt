/*
 * Helpers for fact statements and retirements: scopedStatement adds scope wording only when
 * missing, detached rebuilds a retirement's evidence set, and requireRetirementEvidence checks
 * that evidence against known ids.
 */
package zenvolor.domain

// Appends the scope's wording unless the statement already mentions it as a whole word.
fun scopedStatement(statement: String, scope: TemporalScope?): String {
    if (scope == null) return statement

    var found = statement.indexOf(scope.wording, ignoreCase = true)
    while (found >= 0) {
        val end = found + scope.wording.length
        // A match counts only with non-word characters on both sides, so the wording "May" inside
        // "Mayor" is skipped.
        if (!statement.wordCharacter(found - 1) && !statement.wordCharacter(end)) return statement
        // Moving on by one character still catches overlapping matches.
        found = statement.indexOf(scope.wording, startIndex = found + 1, ignoreCase = true)
    }
    return "$statement\n${scope.wording}"
}

internal fun FactRetirement?.detached(): FactRetirement? = when (this) {
    null -> null
    else -> copy(
        reason = when (reason) {
            is FactRetirementReason.UpdatedUnderstanding -> reason.copy(evidence = reason.evidence.toSet())
            is FactRetirementReason.RemovedByPerson -> reason
        }
    )
}

internal fun requireRetirementEvidence(retirement: FactRetirement?, available: Set<EvidenceId>) {
    // Null retirements and RemovedByPerson reasons skip the check entirely.
    val understanding = retirement?.reason as? FactRetirementReason.UpdatedUnderstanding ?: return
    require(available.containsAll(understanding.evidence)) { "missing retirement evidence" }
}

/**
 * An index outside the string counts as a non-word character, so both string ends act as word
 * boundaries.
 */
private fun String.wordCharacter(index: Int): Boolean = this.getOrNull(index)?.let { it.isLetterOrDigit() || it == '_' } == true
