/*
 * Dagger factory whose get builds a new ScheduleNotificationWorkerFactory on each call. It passes
 * the context and notifier Provider objects themselves rather than their values, so those
 * dependencies are resolved only when the worker factory asks for them.
 */
package com.solralor.notifications.worker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications.NotificationBuilder;

public final class ScheduleNotificationWorkerProvider implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<NotificationBuilder> notifierProvider;

    public ScheduleNotificationWorkerProvider(Provider<Context> contextProvider, Provider<NotificationBuilder> notifierProvider) {
        this.contextProvider = contextProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override
    public final Object get() {
        return new ScheduleNotificationWorker.ScheduleNotificationWorkerFactory(this.contextProvider, this.notifierProvider);
    }
}
