/*
 * Suspending lookups of a student's identifiers, each of which may return null.
 */
package app.user.profile

interface StudentInfo {
    suspend fun getCourseId(): String?
    suspend fun getStudentId(): String?
    suspend fun getMobileNumber(): String?
    suspend fun getAdmissionNumber(): String?
}
