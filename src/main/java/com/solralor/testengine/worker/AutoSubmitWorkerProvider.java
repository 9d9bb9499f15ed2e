/*
 * Dagger factory that builds a new AutoSubmitWorker.WorkerFactory on every get call. The context,
 * ExamRepository and AppAnalyticsTracker are resolved at that moment, but the NotificationBuilder
 * provider is handed over unresolved. The constructor takes raw Providers and assigns them
 * unchecked to typed fields, so a wrongly typed provider fails only when its value is used.
 */
package com.solralor.testengine.worker;

import android.content.Context;

import analytics.AppAnalyticsTracker;

import exam.ExamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications.NotificationBuilder;

public final class AutoSubmitWorkerProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ExamRepository> submitterProvider;
    public final Provider<NotificationBuilder> notifierProvider;
    public final Provider<AppAnalyticsTracker> scorerProvider;

    public AutoSubmitWorkerProvider(Provider contextProvider, Provider submitterProvider,
                                    Provider notifierProvider, Provider scorerProvider) {
        this.contextProvider = contextProvider;
        this.submitterProvider = submitterProvider;
        this.notifierProvider = notifierProvider;
        this.scorerProvider = scorerProvider;
    }

    @Override
    public final Object get() {
        // The argument order must match WorkerFactory's constructor: context, repository, notifier
        // provider, tracker.
        return new AutoSubmitWorker.WorkerFactory(this.contextProvider.get(),
                this.submitterProvider.get(), this.notifierProvider, this.scorerProvider.get());
    }
}
