/*
 * One conversation line, pairing who spoke with what they said as plain text.
 */
package zenvolor.domain

data class CollectorMessage(val speaker: CollectorSpeaker, val text: String)
