/*
 * Base ad module that hands a Runnable to the database thread pool through a Schedulers2 wrapper.
 */
package app.ad.core;

import app.task.ThreadPools;
import app.threading.Schedulers2;

public class AdInitializer implements AdModule {
  public void runOnDbExecutor(Runnable runnable) {
    Schedulers2.fromExecutor(ThreadPools.dbExecutor).execute(runnable);
  }
}
