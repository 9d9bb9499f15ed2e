package callbacks

/** Callbacks of the push token registration (NotificationsManager.register). */
interface TokenCallbacks {
    /** Called when Firebase could not give the device's token. */
    fun interface OnFailure {
        fun onFailure(exception: Exception?)
    }
}
