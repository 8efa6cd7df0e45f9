/*
 * Holds a named highlight with a level and float points, and compares, hashes and prints the
 * points array by its content rather than by reference.
 */
package eu.wellevex.sdk.domain.model.videoid

import eu.wellevex.sdk.domain.model.videoid.event.Level

data class HighLight(
    val name: String?,
    val level: Level,
    val points: FloatArray
) {
    /**
     * Level is not compared, so highlights that differ only in level are equal, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HighLight

        if (name != other.name) return false
        if (!points.contentEquals(other.points)) return false

        return true
    }

    override fun hashCode(): Int {
        return (name?.hashCode() ?: 0) * 31 + points.contentHashCode()
    }

    override fun toString(): String {
        return "HighLight(name=$name, level=$level, points=${points.contentToString()})"
    }
}
