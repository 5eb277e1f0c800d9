/*
 * Gathers bidding signals from mediation adapters and merges them into one SignalResponse.
 * collectSignals may return empty signals at once; otherwise a task on the executor chooses
 * adapters from either the adapter config or the legacy map, and builds one future for each
 * through createAdapterTask. Each future gets or creates an RTB adapter, asks it for signals
 * through requestAdapterSignals, is bounded by a timeout and sends any Throwable to
 * SignalFailureHandler. SignalCombiner joins every future with the common device signals.
 */
package app.androidtools.myfiles;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class SignalCollector implements SignalSource {

    /**
     * Shared empty reply: a JSON array string "[]" and an empty Bundle.
     */
    public static final SignalResponse EMPTY_SIGNALS = new SignalResponse(new JSONArray().toString(), new Bundle());
    public final BackgroundExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final String adUnitId;
    public final AdapterConfigSource configSource;
    public final Context context;
    public final ErrorResult requestConfig;
    public final RtbAdapterCache rtbHelper;
    public final AdapterCreator adapterCreator;
    public final DeviceSignalsProvider bundleProvider;
    /**
     * Checked against 2 in collectSignals; it is separate from the constant that getSignalType
     * returns.
     */
    public final int signalType;

    public SignalCollector(
        BackgroundExecutor executor,
        ScheduledExecutorService scheduler,
        String adUnitId,
        AdapterConfigSource configSource,
        Context context,
        ErrorResult requestConfig,
        RtbAdapterCache rtbHelper,
        AdapterCreator adapterCreator,
        DeviceSignalsProvider bundleProvider,
        int signalType) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.adUnitId = adUnitId;
        this.configSource = configSource;
        this.context = context;
        this.requestConfig = requestConfig;
        this.rtbHelper = rtbHelper;
        this.adapterCreator = adapterCreator;
        this.bundleProvider = bundleProvider;
        this.signalType = signalType;
    }

    @Override
    public final int getSignalType() {
        //请求类型
        return 32;
    }

    @Override
    public final ListenableFuture collectSignals() {
        if (signalType == 2) {
            return Scheduler.immediate(EMPTY_SIGNALS);
        }
        // For a restricted request, the source name must appear in the comma-separated allowlist
        // flag. With allowlist "a,b", source b passes, but "a, b" would not match b because
        // entries are not trimmed.
        if (requestConfig.restricted) {
            String errorString = RequestUtil.toName(RequestUtil.getSource(requestConfig.request));
            FlagKey allowlistFlag = FlagKeys.rtbAllowlist;
            String allowlist = (String) SettingsProvider.current().getValue(allowlistFlag);
            if (!Arrays.asList(allowlist.split(",")).contains(errorString)) {
                return Scheduler.immediate(EMPTY_SIGNALS);
            }
        }

        return Scheduler.submit(
            () -> {
                FlagKey lowercaseFlag = FlagKeys.lowercaseAdFormat;
                // With the lowercase flag, a format of Banner becomes banner under Locale.ROOT, so
                // the adapter lookup does not depend on the device locale.
                String adFormat = (Boolean) SettingsProvider.current().getValue(lowercaseFlag) ?
                    requestConfig.format.toLowerCase(Locale.ROOT) : requestConfig.format;
                Bundle commonDeviceSignals = (Boolean)SettingsProvider.current().getValue(FlagKeys.includeDeviceSignals) ?
                    bundleProvider.getSignals() : new Bundle();

                List<ChainedFuture> signalFutures = new ArrayList<>();

                FlagKey configFlag = FlagKeys.useAdapterConfig;
                // On the config path, each AdapterEntry sets createRtb and loadAdapter. On the
                // legacy path, every mapped adapter gets both as true, and the extra adapters are
                // added after them.
                if ((Boolean)SettingsProvider.current().getValue(configFlag)) {
                    addAdapters(signalFutures, configSource.getAdapters(adUnitId, adFormat));
                } else {
                    for (Map.Entry entry : (Iterable<Map.Entry>) ((AdapterBundleMap) configSource.getLegacyAdapters(adUnitId, adFormat)).entrySet()) {
                        String adapter = (String) entry.getKey();
                        signalFutures.add(createAdapterTask(adapter, (List<Bundle>) entry.getValue(), getExtras(adapter), true, true));
                    }
                    addAdapters(signalFutures, configSource.getExtraAdapters());
                }

                // whenAllComplete waits for every future, whether it succeeds or fails, before
                // SignalCombiner runs on the executor.
                return Scheduler.whenAllComplete(signalFutures).call(
                    new SignalCombiner(signalFutures, commonDeviceSignals), executor);
            }, executor);
    }

    /**
     * Returns the network-extras Bundle stored under the adapter class name, or null when the
     * request has no extras or no entry for that class.
     */
    public final Bundle getExtras(String className) {
        Bundle adapterExtras = requestConfig.request.networkExtras;
        return adapterExtras != null ? adapterExtras.getBundle(className) : null;
    }

    public final ChainedFuture createAdapterTask(String className,
                                  List<Bundle> requestParamsList,
                                  Bundle extras,
                                  boolean createRtb,
                                  boolean loadAdapter) {

        ChainedFuture futureTask =
            ChainedFuture.from(
                Scheduler.submit(
                    () -> {
                        SignalFuture callback =new SignalFuture();
                        RtbAdapter adapter;
                        // The RTB cache is used only when loadAdapter is set and the
                        // direct-creation flag is off; otherwise the creator builds the adapter,
                        // and a RemoteException leaves it null.
                        if (loadAdapter && !(Boolean) SettingsProvider.current().getValue(FlagKeys.createAdapterDirectly)) {
                            rtbHelper.load(className);
                            adapter = rtbHelper.get(className);
                        } else {
                            try {
                                adapter = adapterCreator.createRtbAdapter(className);
                            } catch (RemoteException e) {
                                AdLog.error("Couldn't create RTB adapter : ", e);
                                adapter = null;
                            }
                        }

                        // A missing adapter either throws a NullPointerException, which the
                        // catching step below hands to SignalFailureHandler, or, when the report
                        // flag is on, is reported through the callback.
                        if (adapter == null) {
                            if (!(Boolean) SettingsProvider.current().getValue(FlagKeys.reportMissingAdapter)) {
                                throw new NullPointerException();
                            }
                            SignalCallback.reportMissingAdapter(className, callback);
                        } else {
                            SignalCallback initTask =new SignalCallback(className, adapter, callback, Telemetry.clock().now());

                            // Exactly one timeout applies: with callbackTimeout on, onTimeout is
                            // scheduled after adapterTimeoutMs; with it off, withTimeout below
                            // wraps the whole future.
                            if ((Boolean) SettingsProvider.current().getValue(FlagKeys.callbackTimeout)) {
                                ScheduledExecutorService scheduledExecutorService = scheduler;
                                scheduledExecutorService.schedule(initTask::onTimeout,
                                    ((Long) SettingsProvider.current().getValue(FlagKeys.adapterTimeoutMs)),
                                    TimeUnit.MILLISECONDS);
                            }

                            if (createRtb) {
                                if ((Boolean) SettingsProvider.current().getValue(FlagKeys.collectAsync)) {
                                    // A separate local is needed because adapter is assigned in
                                    // more than one branch above, and a lambda may capture only
                                    // effectively final variables.
                                    RtbAdapter adapterCopy = adapter;
                                    executor.execute(() -> {
                                        try {
                                            requestAdapterSignals(
                                                adapterCopy,
                                                extras,
                                                requestParamsList,
                                                initTask);
                                        } catch (RemoteException e) {
                                            callback.setException(e);
                                        }
                                    });
                                } else {
                                    requestAdapterSignals(adapter, extras, requestParamsList, initTask);
                                }
                            } else {
                                initTask.complete();
                            }
                        }

                        return callback;
                    }, executor));
        if (!((Boolean) SettingsProvider.current().getValue(FlagKeys.callbackTimeout))) {
            futureTask = (ChainedFuture) Scheduler.withTimeout(
                futureTask,
                ((Long) SettingsProvider.current().getValue(FlagKeys.adapterTimeoutMs)),
                TimeUnit.MILLISECONDS,
                scheduler);
        }
        // Any Throwable, including a timeout from withTimeout, is handled by SignalFailureHandler
        // for this class name on the executor.
        return (ChainedFuture) Scheduler.catching(futureTask,
            Throwable.class,
            new SignalFailureHandler(className),
            executor);
    }

    /**
     * Only the first Bundle in requestParamsList is sent, so an empty list throws
     * IndexOutOfBoundsException; addAdapters always passes a one-element list.
     */
    public final void requestAdapterSignals(RtbAdapter adapter,
                   Bundle extras,
                   List<Bundle> requestParamsList,
                   SignalCallback callback)
        throws RemoteException {
        Binder wrappedContext = ObjectWrappers.wrap(context);
        adapter.requestSignals(
            wrappedContext,
            adUnitId,
            extras,
            requestParamsList.get(0),
            requestConfig.adSpec,
            callback);
    }

    /**
     * Adds one future per map entry, taking the class name from the entry's className rather than
     * from the map key.
     */
    public final void addAdapters(List<ChainedFuture> signalFutures, Map<String, AdapterEntry> adapters) {
        for (Map.Entry<String, AdapterEntry> entry : adapters.entrySet()) {
            AdapterEntry adapterData = entry.getValue();
            String adapter = adapterData.className;
            Bundle extras = getExtras(adapter);
            signalFutures.add(createAdapterTask(
                    adapter,
                    Collections.singletonList(adapterData.params),
                    extras,
                    adapterData.createRtb,
                    adapterData.loadAdapter));
        }
    }
}
