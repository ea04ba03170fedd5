package zenvolor.domain

/**
 * A boundary paragraph: [text] is the paragraph itself; [helpRoute] names
 * where the person can go for help.
 */
data class SafetyBoundary(
    val text: String,
    val helpRoute: String,
)
