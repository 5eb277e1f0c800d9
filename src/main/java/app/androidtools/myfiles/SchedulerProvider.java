/*
 * Builds a TaskScheduler from four suppliers, picking either a task provider or a pipeline stage
 * as its source. Every get call resolves all four suppliers before making the choice. Both
 * branches read the task timeout from SettingsProvider and pass the same executor.
 */
package app.androidtools.myfiles;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements Provider2 {
    public final Supplier taskSourceProvider;
    public final Supplier pipelineProvider;
    public final Supplier listProvider;
    public final Supplier executorProvider;

    public SchedulerProvider(Supplier taskSource, Supplier pipeline, Supplier list, Supplier executor) {
        taskSourceProvider = taskSource;
        pipelineProvider = pipeline;
        listProvider = list;
        executorProvider = executor;
    }

    @Override
    public final Object get() {
        // The supplier itself is cast to TaskProviderFactory and asked for its value, whereas the
        // other three suppliers have their get results cast.
        TaskProvider taskProvider = ((TaskProviderFactory) taskSourceProvider).get();
        PipelineStage scheduler = (PipelineStage) pipelineProvider.get();
        List taskNames = (List) listProvider.get();
        ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
        // The pipeline stage is used only when the list contains "54"; otherwise the task provider
        // is used. The Integer setting is widened to long either way.
        if (taskNames.contains("54")) {
            long timeout = ((Integer) SettingsProvider.instance().read(FlagKeys.taskTimeout)).intValue();
            return new TaskScheduler(scheduler, timeout, executor);
        }
        long timeout = ((Integer) SettingsProvider.instance().read(FlagKeys.taskTimeout)).intValue();
        return new TaskScheduler(taskProvider, timeout, executor);
    }
}
