/*
 * Joins the notification header and test engine listener contracts into one interface.
 */
package app.testengine.contracts

import app.notifications2.NotificationHeaderProvider
import listeners.TestEngineListener

interface TestEngineCallbacks : NotificationHeaderProvider, TestEngineListener {
}
