package listeners

/** The test engine's part of the repository contract (ExamRepository via TestEngineCallbacks). */
interface TestEngineListener
