/*
 * Suspending drain step that takes a limit and returns an Int.
 */
package zenvolor.domain

interface ProjectionPump {
    suspend fun drain(limit: Int): Int
}
