package zenvolor.domain

/**
 * Decides whether retrieved material demands a boundary.
 */
interface SafetyRouting {
    /**
     * The boundary [material] requires in [language], or null when nothing
     * in it triggers one.
     */
    fun boundaryFor(material: List<String>, language: Language): SafetyBoundary?

    /** No safety routing: every call returns null. */
    data object None : SafetyRouting {
        // Null means no boundary, so the material goes on with no help route attached.
        override fun boundaryFor(material: List<String>, language: Language): SafetyBoundary? = null
    }
}
