package zenvolor.domain

import kotlin.time.Instant

/** A fixed instant the tests' records are stated and recorded at. */
val T0: Instant = Instant.parse("2026-01-01T00:00:00Z")

/** Evidence [raw] from a captured moment of the same id. */
fun evidence(raw: String): Evidence =
    Evidence(EvidenceId(raw), EvidenceSource.Capture(MomentId(raw)), T0, TestimonyOrigin.WRITTEN)

/** A person-worded fact [raw] citing the evidence ids [evidence]. */
fun fact(
    raw: String,
    vararg evidence: String = arrayOf("e1"),
    statement: String = "Statement $raw",
    lifeAreas: Set<LifeAreaId> = emptySet(),
    supersedes: Set<FactId> = emptySet(),
    retirement: FactRetirement? = null,
    temporalScope: TemporalScope? = null,
): UserFact = UserFact(
    FactId(raw),
    statement,
    evidence.map(::EvidenceId).toSet(),
    T0,
    FactWording.PERSON_WORDS,
    lifeAreas = lifeAreas,
    supersedes = supersedes,
    retirement = retirement,
    temporalScope = temporalScope,
)

/** A connection [raw] from [from] to [to] citing evidence e1. */
fun connection(raw: String, from: String, to: String, retirement: FactRetirement? = null): FactConnection =
    FactConnection(FactConnectionId(raw), FactId(from), FactId(to), "links", setOf(EvidenceId("e1")), T0, retirement)

/** A snapshot on the fixed vocabulary holding evidence e1 and e2. */
fun snapshot(facts: List<UserFact>, connections: List<FactConnection> = emptyList()): FactSnapshot =
    FactSnapshot(1L, facts, connections, listOf(evidence("e1"), evidence("e2")), cohesiveFactVocabulary())
