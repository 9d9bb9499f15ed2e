package updatecheck

/* Data class that holds update availability details */
data class UpdateAvailability(
    val isUpdateAvailable: Boolean,
    val updateDialogType: UpdateDialogType,
    val updateType: UpdateType
) {
    /**
     * Type of UI shown for the update dialog
     */
    enum class UpdateDialogType {
        CUSTOM_UI,
        GOOGLE_PLAY
    }

    /**
     * Defaults to no update available, the Google Play dialog and the FLEXIBLE type.
     */
    constructor() : this(
        isUpdateAvailable = false,
        UpdateDialogType.GOOGLE_PLAY,
        UpdateType.FLEXIBLE
    )

    /**
     * Update type, determines whether user should be forced to update
     */
    enum class UpdateType(val asString: String) {
        // parseUpdateType matches against these strings, so changing one changes which input maps
        // to it.
        IMMEDIATE("force_update"),
        FLEXIBLE("soft_update"),
        NONE("no_update");

        // String templates yield the wire value, for example "soft_update".
        override fun toString(): String {
            return asString
        }
    }


}
