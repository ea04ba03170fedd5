package zenvolor.domain

/** Where the evidence came from. */
public sealed interface EvidenceSource {
    /** A captured moment. */
    public data class Capture(
        val moment: MomentId,
    ) : EvidenceSource

    /** Something said in one turn of a conversation. */
    public data class ConversationStatement(
        val conversation: ConversationId,
        val turn: TurnId,
    ) : EvidenceSource

    /** An explicit action the user took. */
    public data class UserStatement(
        val action: UserActionId,
    ) : EvidenceSource

    /** A report written for one event of an experiment. */
    public data class ExperimentReport(
        val experiment: ExperimentId,
        val event: ExperimentEventId,
    ) : EvidenceSource
}
