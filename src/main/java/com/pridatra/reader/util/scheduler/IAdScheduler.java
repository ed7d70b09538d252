/*
 * Contract for running a Runnable on whatever thread the implementation chooses.
 */
package com.pridatra.reader.util.scheduler;

public interface IAdScheduler {

    void call(Runnable runnable);
}
