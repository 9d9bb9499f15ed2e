/*
 * Holds a global and an optional migration report level plus a per-annotation map, with
 * hand-written equality, hashing and text covering all three.
 */
package app.jsr305

import ni.c_2

data class Jsr305Settings(
    val globalLevel: ReportLevel,
    val migrationLevel: ReportLevel?
) {
    /**
     * Built with no entries, so every instance holds an empty map.
     */
    val userDefinedLevels = mapOf<c_2, ReportLevel>()

    init {
        // The lazily built description is created here but not kept.
        lazy(Jsr305DescriptionsProvider(this))
    }

    /**
     * True only when both levels are IGNORE; a null migrationLevel makes it false.
     */
    val allIgnored: Boolean
        get() = globalLevel == ReportLevel.IGNORE &&
                (migrationLevel == ReportLevel.IGNORE)

    public override fun toString(): String =
        "Jsr305Settings(globalLevel=$globalLevel, migrationLevel=$migrationLevel, " +
                "userDefinedLevelForSpecificAnnotation=$userDefinedLevels)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Jsr305Settings) return false
        if (globalLevel != other.globalLevel) return false
        if (migrationLevel != other.migrationLevel) return false
        if (userDefinedLevels != other.userDefinedLevels) return false
        return true
    }

    override fun hashCode(): Int {
        var result = globalLevel.hashCode()
        // A null migrationLevel adds 0, which matches equals treating two nulls as equal.
        result = result * 31 + (migrationLevel?.hashCode() ?: 0)
        return result * 31 + userDefinedLevels.hashCode()
    }
}
