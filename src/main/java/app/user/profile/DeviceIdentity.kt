/*
 * Extends student info with a device uuid and platform name.
 */
package app.user.profile

interface DeviceIdentity : StudentInfo {
    val uuid: String
    fun getPlatform(): String
}
