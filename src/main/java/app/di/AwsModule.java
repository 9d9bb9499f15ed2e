package app.di;

/**
 * Analytics bindings: Cognito credentials, region, pool id, common event attributes and the tracker. Stateless; see ConfigProvider, CognitoProvider, AnalyticsProvider.
 */
public final class AwsModule {
}
