package zenvolor.domain

/**
 * How testimony reached the map.
 */
enum class TestimonyOrigin {
    WRITTEN,

    SPOKEN,

    SELECTED,
}
