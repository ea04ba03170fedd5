/*
 * Turns an Instant into a String through its single render method.
 */
package zenvolor.domain

import kotlin.time.Instant

interface RelativeDistance {
    fun render(at: Instant): String
}
