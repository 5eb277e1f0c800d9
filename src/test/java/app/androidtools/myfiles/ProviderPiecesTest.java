package app.androidtools.myfiles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

/** The provider, factory, future and callback pieces, on plain JUnit. */
public class ProviderPiecesTest {

    @After
    public void resetFlags() {
        // SettingsProvider is a shared instance, so flag values would otherwise carry into the
        // next test.
        SettingsProvider.instance().values.clear();
    }

    @Test
    public void providersBuildTheirProductFromWhatTheirSuppliersGive() {
        yh6 appState = new yh6();
        ExecutorHandle handle = new ExecutorHandle();
        TimeSource clock = new TimeSource();
        ServiceHandleFactory appStates = () -> appState;
        PipelineStage stage = (PipelineStage) new ContextProvider(appStates, () -> handle, null, () -> clock).get();
        assertSame(appState, stage.appState);
        // With no flag set, the timeout is Integer.MAX_VALUE.
        assertEquals(2147483647L, stage.timeoutMs);
        assertSame(handle, stage.executor);
        assertSame(clock, stage.clock);

        ProviderFactory factory = new ProviderFactory(new ai6() {
            @Override
            public yh6 b() {
                return appState;
            }
        }, () -> handle, null, () -> clock);
        // The flag is read when b() runs, not when the factory is built.
        SettingsProvider.instance().values.put(nf3.g, 250L);
        assertEquals(250L, ((PipelineStage) factory.b()).timeoutMs);

        TaskProvider tasks = new TaskProvider() {
        };
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        List<String> names = new ArrayList<>(Arrays.asList("12"));
        // The names list is read on each get(), so adding to it below changes the next product.
        SchedulerProvider schedulers = new SchedulerProvider((TaskProviderFactory) () -> tasks, () -> stage, () -> names, () -> executor);
        TaskScheduler fromTasks = (TaskScheduler) schedulers.get();
        assertSame(tasks, fromTasks.source);
        // With only "12" listed, the scheduler uses the task provider and a 5000 timeout.
        assertEquals(5000, fromTasks.timeoutMs);
        names.add("54");
        SettingsProvider.instance().values.put(FlagKeys.taskTimeout, 800);
        // With "54" listed and the timeout flag at 800, the scheduler uses the stage, the flag's
        // timeout and the executor.
        TaskScheduler fromStage = (TaskScheduler) schedulers.get();
        assertSame(stage, fromStage.source);
        assertEquals(800, fromStage.timeoutMs);
        assertSame(executor, fromStage.executor);
        // Stops the executor's thread, which would otherwise outlive the test.
        executor.shutdown();

        User user = new User();
        Settings settings = new Settings();
        SessionFactory sessions = new SessionFactory(new ContextSupplier() {
            @Override
            public android.content.Context getContext() {
                return null;
            }

            @Override
            public Object get() {
                return null;
            }
        }, () -> user, new SettingsSupplier() {
            @Override
            public Settings getSettings() {
                return settings;
            }

            @Override
            public Object get() {
                return settings;
            }
        }, null);
        Session session = (Session) sessions.get();
        assertSame(user, session.user);
        assertSame(settings, session.settings);
        Report report = (Report) new ReportFactory(null, () -> session).get();
        assertSame(session, report.session);
        // With null as first argument, the report uses BackgroundExecutor.DEFAULT.
        assertSame(BackgroundExecutor.DEFAULT, report.executor);

        ContentInfo info = new ContentInfo();
        ContentRecord record = (ContentRecord) new ItemFactory(() -> info, () -> null, () -> "clip", () -> 3).get();
        assertSame(info, record.info);
        assertEquals("clip", record.name);
        assertEquals(3, record.count);

        Set<String> formats = Collections.singleton("banner");
        assertSame(formats, ((SetHolder) new SetProvider((SetValueProvider) () -> formats).get()).set);
        Holder holder = new Holder();
        assertSame(holder, new ValueSupplier(holder).get());
        AtomicInteger reads = new AtomicInteger();
        ValueSupplier2 counted = new ValueSupplier2(reads::incrementAndGet);
        assertEquals(1, counted.get());
        // No caching: every get calls the supplier again.
        assertEquals(2, counted.get());
    }

    @Test
    public void lazyUnionSetResolvesItsProvidersOnceAndLate() {
        AtomicInteger calls = new AtomicInteger();
        Set<String> first = Collections.singleton("a");
        ValueProvider counting = () -> {
            calls.incrementAndGet();
            return first;
        };
        LazyUnionSet union = LazyUnionSet.of(new HashSet<>(Arrays.asList(counting)));
        // Building the union calls no provider.
        assertEquals(0, calls.get());
        // The union holds the provided sets themselves, not their elements.
        assertEquals(Collections.singleton(first), union.get());
        union.get();
        // Two reads, one provider call: results are kept after the first resolution.
        assertEquals(1, calls.get());
        Set<String> second = Collections.singleton("b");
        union.addSource(() -> second);
        // A source added after resolution is still included.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), union.get());
    }

    @Test
    public void moduleComponentCachesItsSubcomponent() {
        Callback settings = new Callback();
        ModuleComponent module = new ModuleComponent(new ParentComponent(), null, settings, null);
        FeatureComponent component = module.getComponent();
        assertSame(component, module.getComponent());
        assertSame(module, component.module);
        assertSame(settings, component.repository.settings);
        // The component is cached, but every repository is new.
        assertNotSame(ModuleComponent.getRepository(module), ModuleComponent.getRepository(module));
        assertSame(module, ((SubcomponentBuilder) module.createBuilder()).module);
    }

    @Test
    public void baseCallFactoryCombinesItsCallsFutures() throws Exception {
        BaseCallFactory factory = new BaseCallFactory(null, null, null) {
            @Override
            public String describe(Object obj) {
                return String.valueOf(obj);
            }
        };
        SettableFuture<Object> first = SettableFuture.create();
        ResultFuture second = Scheduler.immediateResult("two");
        CombinedCall all = factory.newCallAll("key", new ResultFuture(first), second);
        // The combined future isn't done until every input is.
        assertFalse(all.all.isDone());
        first.set("one");
        // Results come in input order, not completion order.
        assertEquals(Arrays.asList("one", "two"), all.all.get());
        SingleCall single = factory.newCall("key", second);
        // A single call keeps its future unwrapped.
        assertSame(second, single.output);
        assertEquals(Collections.singletonList("two"), single.all.get());
        assertNull(BaseCallFactory.getNullFuture().get());
    }

    @Test
    public void callbacksReachTheirTargets() {
        TaskCompleter completer = new TaskCompleter();
        IllegalStateException failure = new IllegalStateException("broken");
        new CatchingRunnable(completer) {
            @Override
            public void doWork() {
                throw failure;
            }
        }.run();
        // An exception thrown by doWork goes to the completer.
        assertSame(failure, completer.getException());
        // Without a completer the exception still doesn't escape run().
        new CatchingRunnable() {
            @Override
            public void doWork() {
                throw failure;
            }
        }.run();

        List<String> heard = new ArrayList<>();
        ItemCallbacks byLoad = new ItemCallbacks() {
            @Override
            public void onLoadEvent(LoadEvent event) {
                heard.add("load");
            }

            @Override
            public void onUpdateEvent(UpdateEvent event) {
                heard.add("update " + event.payload.bufferLimits.maxBufferSize);
            }
        };
        ItemCallbacks byNetwork = new ItemCallbacks() {
            @Override
            public void onNetworkEvent(LoadEvent event) {
                heard.add("network");
            }

            @Override
            public void onConfigUpdated(UpdateEvent event) {
                heard.add("config " + event.payload.bufferLimits.maxBufferSize);
            }
        };
        // A load event reaches onLoadEvent in one callback and onNetworkEvent in the other. An
        // update event reaches onUpdateEvent and onConfigUpdated.
        EventSet events = new EventSet(new HashSet<>(Arrays.asList(byLoad, byNetwork)));
        events.onLoadEvent(new LoadEvent());
        events.onUpdateEvent(new UpdateEvent(new UpdatePayload(new BufferLimits(1, 9))));
        // HashSet order isn't fixed, so the calls are compared sorted.
        Collections.sort(heard);
        assertEquals(Arrays.asList("config 9", "load", "network", "update 9"), heard);

        List<byte[]> written = new ArrayList<>();
        AtomicInteger asked = new AtomicInteger();
        ByteSinkDelegate sink = new ByteSinkDelegate(() -> {
            asked.incrementAndGet();
            return (buffer, offset, length) -> written.add(Arrays.copyOfRange(buffer, offset, offset + length));
        });
        // Offset 1 and length 2 write only {2, 3}.
        sink.write(new byte[] {1, 2, 3}, 1, 2);
        sink.getSink().write(new byte[] {4}, 0, 1);
        // The sink is asked for once and reused.
        assertEquals(1, asked.get());
        assertArrayEquals(new byte[] {2, 3}, written.get(0));
        assertArrayEquals(new byte[] {4}, written.get(1));
    }

    @Test
    public void delegatingStoreHandsEachOperationToItsBackingStore() {
        List<String> calls = new ArrayList<>();
        StoreItem item = new StoreItem();
        DelegatingStore store = new DelegatingStore(new BackingStore() {
            @Override public boolean containsKey(String key) { calls.add("contains " + key); return true; }
            @Override public StoreItem getItem(String key) { calls.add("get " + key); return item; }
            @Override public boolean hasEntry(String key) { calls.add("entry " + key); return false; }
            @Override public boolean isRegistered(String key) { calls.add("registered " + key); return true; }
            @Override public ItemHandler lookupHandler(String key) { calls.add("handler " + key); return null; }
            @Override public ItemQuery findByName(String prefix) { calls.add("find " + prefix); return null; }
            @Override public void apply(StoreUpdate updates) { calls.add("apply"); }
            @Override public void commit() { calls.add("commit"); }
            @Override public void saveItems(List items, CompletionJob job) { calls.add("save " + items.size()); }
        });
        assertTrue(store.containsKey("a"));
        assertSame(item, store.getItem("b"));
        assertFalse(store.hasEntry("c"));
        assertTrue(store.isRegistered("d"));
        store.lookupHandler("e");
        store.findByName("f");
        // One commit with an update makes two calls: apply first, then commit.
        store.commit(new StoreUpdate());
        store.saveItems(Arrays.asList(1, 2), null);
        assertEquals(Arrays.asList("contains a", "get b", "entry c", "registered d", "handler e", "find f", "apply", "commit",
                "save 2"), calls);
    }

    @Test
    public void indexComparatorAndStateSnapshotFollowTheirRules() {
        List<String> formats = new ArrayList<>(Arrays.asList("native", "banner", "rewarded"));
        formats.sort(new IndexComparator());
        // The comparator puts banner, rewarded, native in that order, whatever the input order.
        assertEquals(Arrays.asList("banner", "rewarded", "native"), formats);
        assertTrue(new StateSnapshot(0, 5, null).isOpenState());
        assertTrue(new StateSnapshot(1, 5, null).isOpenState());
        // Open for the first values 0 and 1, not for 2.
        assertFalse(new StateSnapshot(2, 5, null).isOpenState());
    }
}
