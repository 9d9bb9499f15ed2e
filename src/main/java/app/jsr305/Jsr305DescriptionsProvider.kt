/*
 * Turns Jsr305Settings into description strings in a fixed order: global level, optional migration
 * level, then user-defined levels.
 */
package app.jsr305

class Jsr305DescriptionsProvider(
    val settings: Jsr305Settings
) : () -> Array<String> {

    override fun invoke(): Array<String> {
        val result = mutableListOf<String>()
        with(settings) {
            result.add(globalLevel.description)
            // Skipped when migrationLevel is null, so the array then has no under-migration entry.
            migrationLevel?.run {
                result.add("under-migration:${this.description}")
            }
            userDefinedLevels.forEach { fqNameToLevel ->
                result.add("@${fqNameToLevel.key}:${fqNameToLevel.value.description}")
            }
        }
        return result.toTypedArray()
    }
}
