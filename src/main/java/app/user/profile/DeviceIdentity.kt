package app.user.profile

interface DeviceIdentity : StudentInfo {
    val uuid: String
    val platform: String
}
