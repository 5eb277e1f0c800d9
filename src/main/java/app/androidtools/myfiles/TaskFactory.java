/*
 * Creates CallableTask instances that share one task runner and one main-thread flag. Each call
 * gives a new task with its own callable and executor.
 */
package app.androidtools.myfiles;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskFactory {
   public final boolean mainThreadFlag;
   public final ExecutorService2 taskRunner;

   public TaskFactory(boolean mainThreadFlag, ExecutorService2 taskRunner, Scheduler scheduler) {
      this.mainThreadFlag = mainThreadFlag;
      this.taskRunner = taskRunner;
   }

   public final FileHandle2 createTask(Callable callable, Executor executor) {
      return new CallableTask(taskRunner, mainThreadFlag, executor, callable);
   }
}
