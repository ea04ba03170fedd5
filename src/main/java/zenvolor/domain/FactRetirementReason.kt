/*
 * Gives why a fact was retired: a user action or new evidence.
 */
package zenvolor.domain

sealed interface FactRetirementReason {
    data class RemovedByPerson(val action: UserActionId) : FactRetirementReason

    data class UpdatedUnderstanding(val evidence: Set<EvidenceId>) : FactRetirementReason {
        init {
            // Empty evidence throws IllegalArgumentException.
            require(evidence.isNotEmpty())
        }
    }
}
