package app.di

import kotlinx.coroutines.flow.FlowCollector

/** Flow block used when providing the Amplitude API key; it emits nothing. */
val amplitudeApiKeyLambda: suspend FlowCollector<String>.() -> Unit = {}
