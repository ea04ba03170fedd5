package zenvolor.domain

/** Conversation speaker. */
enum class CollectorSpeaker { USER, ASSISTANT }
