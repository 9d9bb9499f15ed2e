/*
 * Declares one suspending call that resets the connection pool.
 */
package logout

interface ConnectionPoolResetter {
    suspend fun resetConnectionPool()
}
