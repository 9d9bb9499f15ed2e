/*
 * One type combining the exam remote, local, app and test-engine contracts.
 */
package exam

import app.testengine.contracts.TestEngineCallbacks
import logout.AppDependencies

interface ExamRepository: ExamApiService, ExamLocalStore, AppDependencies, TestEngineCallbacks {
}
