/*
 * Each instance is a small, fixed unit of deferred work, and run() picks one of twenty-nine
 * numbered behaviours, or a default one, from the int kind. The untyped target and argument fields
 * are cast to the types that the chosen case expects. The cases cover several jobs: the startup
 * sequences of the analytics runtime and its upload manager, calls from the analytics code to its
 * measurement service, and the delivery of results and listeners for the pending-task classes.
 * They also evaluate JavaScript in a WebView and destroy WebViews, and run user-interface steps in
 * the image viewer, the main screen and the converter screen. A caller must pair each kind with
 * operands of the matching types, or run() fails with a ClassCastException at the first cast.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.lm1;
import com.google.android.gms.internal.ads.tn1;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.k8_2;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import androidx.fragment.app.Fragment;

import actions.ServiceAction;

import analytics.AnalyticsDatabase;
import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;
import analytics.AnalyticsUtils;
import analytics.AppIdentity;
import analytics.AppInfo;
import analytics.ConditionalProperty;
import analytics.ConfigManager;
import analytics.ConnectivityHelper;
import analytics.ConsentSettings;
import analytics.ConsentType;
import analytics.DelayedRunnable;
import analytics.EnvironmentInfo;
import analytics.FeatureFlags;
import analytics.LocalStore;
import analytics.LogChannel;
import analytics.MeasurementApi;
import analytics.MeasurementService;
import analytics.NetworkReceiver;
import analytics.PreferencesStore;
import analytics.RuntimeConfig;
import analytics.ScopedComponent;
import analytics.ScreenInfo;
import analytics.ServiceBinder;
import analytics.ServiceConnectionHandler;
import analytics.ServiceConnector;
import analytics.SessionTracker;
import analytics.Settings;
import analytics.SyncCoordinator;
import analytics.UploadManager;
import analytics.UploadPreferences;
import analytics.UploadScheduler;
import analytics.UploadSender;
import analytics.Worker;

import app.ads.AdController;
import app.codec.MultiTypeAdapter;
import app.handlers.HighQualityPreviewTask;
import app.handlers.PdfPreviewTask;
import app.handlers.ViewerPageListener;
import app.pager.access.DispatchRunnable;
import app.picker.ConverterEntry;
import app.tiff.ui.ConverterFragment;

import async.CancelListener;
import async.CompletionListener;
import async.CompletionSource;
import async.ContinuationRunner;
import async.ExecutorPool;
import async.FailureListener;
import async.ListenerSlot;
import async.PendingTask;
import async.PendingTaskImpl;
import async.SuccessListener;
import async.SuccessStep;
import async.TaskExecutionException;

import billing.BillingOutcome;
import callbacks.ActionRunnable;
import clocks.DefaultClock;
import core.ComponentBase;
import androidx.documentfile.provider.DocumentFile;
import executors.DirectExecutor;
import files.UriPaths;
import formatting.SizeFormatter;
import gates.DelegatingGate;
import helpers.MainThreadExecutor;
import interceptors.EventInterceptor;
import intents.UriActions;
import purchases.PurchaseFlow;
import revenue.RevenueViewState;
import threads.ThreadChecks;
import ui.PreviewCallback;
import web.WebViewHolder;

import zalbezo.incomegenerator.income.PurchaseRevenue;
import zalbezo.tiff.image.file.viewer.jpg.converter.HighQualityPreview;
import zalbezo.tiff.image.file.viewer.jpg.converter.ImageViewerActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.MainActivity;
import zalbezo.tiff.image.file.viewer.jpg.converter.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The three fields are final and set once in a constructor, so an instance can be posted to
 * several executors. Case 2 reposts this same instance to the worker when it is first run on the
 * main thread.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the case in run(). Values 0 to 28 have their own branches, and any other value
     * reaches the default branch, which treats target as a list of path strings and argument as a
     * ConverterFragment.
     */
    public final int kind;

    /**
     * Primary operand of the case. Its type differs per kind; for example it is the WebView for
     * kind 22 and the pending task for kinds 13 to 17.
     */
    public final Object target;

    /**
     * Secondary operand of the case. For most task kinds it holds the listener slot or
     * continuation runner that the target's result is handed to.
     */
    public final Object argument;

    /**
     * Stores the three values as given. The only difference from the next constructor is the
     * position of the int, which lets Java pick the overload from the argument order.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Overload with argument first and kind last. It fills the same three fields, so both forms
     * build the same state when given the same values.
     */
    public TaskRunnable(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Fixes kind to 22, which destroys the holder's WebView. The holder itself is kept in argument
     * but case 22 never reads it.
     */
    public TaskRunnable(WebViewHolder holder) {
        kind = 22;
        argument = holder;
        target = holder.webView;
    }

    /**
     * Fixes kind to 10, which adds the runnable to the manager's pending list on the worker thread
     * and then processes that list.
     */
    public TaskRunnable(UploadManager manager, Runnable runnable) {
        kind = 10;
        target = manager;
        argument = runnable;
    }

    /**
     * Every case ends in a return, so exactly one branch runs per call, and nothing falls through
     * to the next case.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 registers a completion listener on the task. The listener is an
                // ActionRunnable of kind 21 built over the holder's reference and run on the
                // direct executor.
                ReferenceHolder holder = (ReferenceHolder) target;
                ListenableTask task = (ListenableTask) argument;
                AtomicReference reference = holder.reference;
                // Fails with a NullPointerException before any listener is registered, so a holder
                // without a reference never leaves a dangling listener on the task.
                Objects.requireNonNull(reference);
                task.addListener(new ActionRunnable(reference, 21), DirectExecutor.INSTANCE);
                return;
            }
            case 1: {
                // Kind 1 runs the script string in argument on the WebView in target, using
                // evaluateJavascript when the static probe says it works and a javascript: URL
                // otherwise.
                WebView webview = (BridgeWebView) target;
                String operation = (String) argument;
                boolean supported;
                // Probe once whether evaluateJavascript is usable on this WebView
                synchronized (JavascriptSupport.class) {
                    // The probe result lives in a static field guarded by the JavascriptSupport
                    // class lock. It is computed at most once per process, even when several
                    // instances run at the same time. The script passed in the probe is an empty
                    // function and has no effect of its own.
                    if (JavascriptSupport.evaluateSupported == null) {
                        try {
                            webview.evaluateJavascript("(function(){})()", null);
                            JavascriptSupport.evaluateSupported = Boolean.TRUE;
                        } catch (IllegalStateException e) {
                            // An IllegalStateException from the probe call is taken to mean the
                            // method cannot be used, and that answer is cached for every later
                            // call.
                            JavascriptSupport.evaluateSupported = Boolean.FALSE;
                        }
                    }
                    // Unboxing cannot see null here, because the block above always assigns the
                    // field before this read.
                    supported = JavascriptSupport.evaluateSupported;
                }
                if (supported) {
                    webview.evaluateJavascript(operation, null);
                } else {
                    // Builds the fallback URL by prefixing the script; for example the operation
                    // "init()" becomes "javascript:init()".
                    webview.loadUrl("javascript:".concat(operation));
                }
                return;
            }
            case 2: {
                // Kind 2 runs a DelayedRunnable on the component's worker thread. After
                // verifyState(), a call on the main thread reposts this same instance to the
                // worker, and only the worker call reaches the delayed work.
                ScopedComponent component = (ScopedComponent) target;
                component.verifyState();
                if (ThreadChecks.isMainThread()) {
                    component.getWorker().post(this);
                } else {
                    DelayedRunnable delayed = (DelayedRunnable) argument;
                    // The scheduled time is read and then zeroed before execute(). For example,
                    // with scheduledAt at 1500 the first worker run executes it, and any later run
                    // of the same instance sees 0 and does nothing.
                    boolean scheduled = delayed.scheduledAt != 0L;
                    delayed.scheduledAt = 0L;
                    if (scheduled) {
                        delayed.execute();
                    }
                }
                return;
            }
            case 3: {
                // Kind 3 is the startup sequence of the analytics runtime and must run on its
                // worker thread. It builds and initializes the environment, identity, local store
                // and service connector, finishes the staged setup of utils, preferences and
                // identity, and then applies consent and decides whether collection can start.
                AnalyticsRuntime runtime = (AnalyticsRuntime) argument;
                RuntimeConfig config = (RuntimeConfig) target;
                Worker worker = runtime.worker;
                AnalyticsRuntime.ensureReady(worker);
                worker.checkOnWorkerThread();
                Settings settings = runtime.settings;
                ((AnalyticsRuntime) settings.owner).getClass();
                EnvironmentInfo environmentInfo = new EnvironmentInfo(runtime);
                environmentInfo.start();
                runtime.environmentInfo = environmentInfo;
                // Each component is initialized before it is assigned to the runtime, so a failure
                // in initialize() leaves the runtime field unset.
                AppIdentity identity = new AppIdentity(runtime, config.clientVersion);
                identity.initialize();
                runtime.identity = identity;
                LocalStore localStore = new LocalStore(runtime);
                localStore.initialize();
                runtime.localStore = localStore;
                ServiceConnector serviceConnector = new ServiceConnector(runtime);
                serviceConnector.initialize();
                runtime.serviceConnector = serviceConnector;
                AnalyticsUtils utils = runtime.utils;
                // Utils, preferences and identity each carry an initialized flag. Running this
                // case a second time on the same runtime throws here, so kind 3 is meant to run
                // once per runtime.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.prepare();
                ((AnalyticsRuntime) utils.owner).initializedComponents.incrementAndGet();
                utils.initialized = true;
                PreferencesStore preferences = runtime.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferences.loadPreferences();
                ((AnalyticsRuntime) preferences.owner).initializedComponents.incrementAndGet();
                preferences.initialized = true;
                // This is the identity object built above. Its initialize() call and this
                // loadMetadata() stage are separate steps, each guarded by its own flag.
                AppIdentity currentIdentity = runtime.identity;
                if (currentIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                currentIdentity.loadMetadata();
                ((AnalyticsRuntime) currentIdentity.owner).initializedComponents.incrementAndGet();
                currentIdentity.initialized = true;
                AnalyticsLogger logger = runtime.logger;
                AnalyticsRuntime.ensureReady(logger);
                settings.refresh();
                // The fixed value is only logged as the measurement version and takes no part in
                // any decision below.
                Long version = 74029L;
                LogChannel info = logger.info;
                info.logValue(version, "App measurement initialized, version");
                AnalyticsRuntime.ensureReady(logger);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppName = identity.getDebugAppName();
                // The debug-mode hints are logged only when no app id override is set. isDebugApp
                // then chooses between the message for turning faster debug logging off and the
                // message for turning it on.
                if (TextUtils.isEmpty(runtime.appIdOverride)) {
                    if (utils.isDebugApp(debugAppName)) {
                        AnalyticsRuntime.ensureReady(logger);
                        info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        AnalyticsRuntime.ensureReady(logger);
                        info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                .concat(String.valueOf(debugAppName)));
                    }
                }
                AnalyticsRuntime.ensureReady(logger);
                logger.debug.log("Debug-level message logging enabled");
                int expectedComponents = runtime.expectedComponents;
                AtomicInteger initializedComponents = runtime.initializedComponents;
                // A mismatch only logs both counts and startup goes on. For example, expected 5
                // and initialized 4 logs those two numbers and still sets started.
                if (expectedComponents != initializedComponents.get()) {
                    AnalyticsRuntime.ensureReady(logger);
                    Integer expected = runtime.expectedComponents;
                    Integer initialized = initializedComponents.get();
                    logger.error.logValues("Not all components initialized", expected, initialized);
                }
                runtime.started = true;
                com.google.android.gms.internal.measurement.p0_2 initParams = config.initParams;
                Worker startWorker = runtime.worker;
                AnalyticsRuntime.ensureReady(startWorker);
                startWorker.checkOnWorkerThread();
                PreferencesStore prefs = runtime.preferences;
                AnalyticsRuntime.ensureInitialized(prefs);
                ConsentSettings consent = prefs.getConsent();
                prefs.checkOnWorkerThread();
                // Reads the stored consent source and falls back to 100 when none is saved. The
                // value is used below to decide whether stored consent is reset.
                int consentSource = prefs.getPreferences().getInt("consent_source", 100);
                Settings startSettings = runtime.settings;
                // Each flag is null when the setting is absent. Default consent from settings is
                // used only if at least one of the two flags is set.
                Boolean allowAdStorage = startSettings.getFlag("google_analytics_default_allow_ad_storage");
                Boolean allowAnalyticsStorage = startSettings.getFlag("google_analytics_default_allow_analytics_storage");
                long startTime = runtime.startTime;
                MeasurementApi api = runtime.api;
                // -10 is the source recorded when consent comes from the two settings flags, which
                // happens in the else branch at the end of this chain.
                int newConsentSource = -10;
                ConsentSettings defaultConsent;
                // The settings path is skipped when both flags are null or when source -10 is not
                // allowed. In that case a present GMP app id with a stored source in the listed
                // values resets consent to DEFAULT. Otherwise, without a GMP app id, the init
                // parameters' bundle is used at source 30 if it differs from DEFAULT.
                if (allowAdStorage == null && allowAnalyticsStorage == null || !prefs.isConsentSourceAllowed(-10)) {
                    if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())
                            && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        AnalyticsRuntime.ensureActive(api);
                        api.setConsent(ConsentSettings.DEFAULT, -10, startTime);
                        defaultConsent = null;
                        newConsentSource = 100;
                    } else if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && initParams != null) {
                        Bundle paramsBundle = initParams.g;
                        // A bundle that yields consent equal to DEFAULT is dropped, so only a real
                        // change is recorded with source 30.
                        if (paramsBundle != null && prefs.isConsentSourceAllowed(30)) {
                            defaultConsent = ConsentSettings.fromBundle(paramsBundle);
                            if (!defaultConsent.equals(ConsentSettings.DEFAULT)) {
                                newConsentSource = 30;
                            } else {
                                defaultConsent = null;
                                newConsentSource = 100;
                            }
                        } else {
                            defaultConsent = null;
                            newConsentSource = 100;
                        }
                    } else {
                        defaultConsent = null;
                        newConsentSource = 100;
                    }
                } else {
                    // For example, allowAdStorage TRUE and allowAnalyticsStorage null gives
                    // consent built from (TRUE, null), which is recorded below with source -10.
                    defaultConsent = new ConsentSettings(allowAdStorage, allowAnalyticsStorage);
                }
                // When a default was chosen, it is recorded with its source and start time and
                // also replaces the stored consent in the local variable, so applyConsent below
                // applies the new value.
                if (defaultConsent != null) {
                    AnalyticsRuntime.ensureActive(api);
                    api.setConsent(defaultConsent, newConsentSource, startTime);
                    consent = defaultConsent;
                }
                AnalyticsRuntime.ensureActive(api);
                api.applyConsent(consent);
                tn1 firstOpenTime = prefs.firstOpenTime;
                long firstOpen = firstOpenTime.a();
                AnalyticsLogger startLogger = runtime.logger;
                // A stored value of 0 is read as no first open yet, so the start time is persisted
                // only on the first run that finds it empty.
                if (firstOpen == 0L) {
                    AnalyticsRuntime.ensureReady(startLogger);
                    Long startTimeValue = startTime;
                    startLogger.verbose.logValue(startTimeValue, "Persisting first open");
                    firstOpenTime.d(startTime);
                }
                AnalyticsRuntime.ensureActive(api);
                DelegatingGate gate = api.consentGate;
                // The last consent value in the gate owner's preferences is cleared only when the
                // gate is both configured and enabled.
                if (gate.isConfigured() && gate.isEnabled()) {
                    PreferencesStore gatePrefs = ((AnalyticsRuntime) gate.delegate).preferences;
                    AnalyticsRuntime.ensureInitialized(gatePrefs);
                    gatePrefs.lastConsentValue.d(null);
                }
                boolean uploadPossible = runtime.isUploadPossible();
                AnalyticsUtils startUtils = runtime.utils;
                // When uploading is not possible, the branch only logs diagnostics, and only if
                // measurement is enabled. Collection is not started, and the flow goes straight to
                // marking initialization complete.
                if (!uploadPossible) {
                    if (runtime.isMeasurementEnabled()) {
                        AnalyticsRuntime.ensureInitialized(startUtils);
                        if (!startUtils.hasPermission("android.permission.INTERNET")) {
                            AnalyticsRuntime.ensureReady(startLogger);
                            startLogger.error.log("App is missing INTERNET permission");
                        }
                        if (!startUtils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            AnalyticsRuntime.ensureReady(startLogger);
                            startLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context context = runtime.context;
                        // The receiver and job service checks are skipped for instant apps and
                        // when settings ask to skip the service check.
                        if (!wrappers.PackageWrapper.of(context).isInstantApp() && !startSettings.isServiceCheckSkipped()) {
                            if (!AnalyticsUtils.isReceiverEnabled(context)) {
                                AnalyticsRuntime.ensureReady(startLogger);
                                startLogger.error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            boolean jobServiceEnabled;
                            try {
                                // The job service counts as enabled only if the package manager
                                // exists, the component is found, and its entry is marked enabled.
                                // A NameNotFoundException counts as not enabled.
                                PackageManager packageManager = context.getPackageManager();
                                if (packageManager != null) {
                                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                                            "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                    jobServiceEnabled = serviceInfo != null && serviceInfo.enabled;
                                } else {
                                    jobServiceEnabled = false;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                jobServiceEnabled = false;
                            }
                            if (!jobServiceEnabled) {
                                AnalyticsRuntime.ensureReady(startLogger);
                                startLogger.error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        AnalyticsRuntime.ensureReady(startLogger);
                        startLogger.error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(runtime.getIdentity().getGmpAppId());
                    com.bumptech.glide.m_2 appInstanceId = prefs.appInstanceId;
                    // The labeled block is left early when there is neither a GMP app id nor an
                    // AdMob app id, so no stored ids are compared or rewritten.
                    appIdCheck: {
                        if (noGmpAppId) {
                            AppIdentity checkedIdentity = runtime.getIdentity();
                            checkedIdentity.checkInitialized();
                            if (TextUtils.isEmpty(checkedIdentity.admobAppId)) {
                                break appIdCheck;
                            }
                        }
                        AnalyticsRuntime.ensureInitialized(startUtils);
                        String gmpAppId = runtime.getIdentity().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        String storedGmpAppId = prefs.getPreferences().getString("gmp_app_id", null);
                        AppIdentity admobIdentity = runtime.getIdentity();
                        admobIdentity.checkInitialized();
                        String admobAppId = admobIdentity.admobAppId;
                        prefs.checkOnWorkerThread();
                        String storedAdmobAppId = prefs.getPreferences().getString("admob_app_id", null);
                        startUtils.getClass();
                        // When either id differs from the stored one, all preferences are wiped.
                        // The measurementEnabled value is read before the clear and written back,
                        // and the store and connector data are reset. First open is then persisted
                        // again as this start time, and the app instance id is cleared.
                        if (AnalyticsUtils.hasAppIdChanged(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            AnalyticsRuntime.ensureReady(startLogger);
                            startLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                            prefs.checkOnWorkerThread();
                            Boolean measurementEnabled = prefs.getMeasurementEnabled();
                            SharedPreferences.Editor editor = prefs.getPreferences().edit();
                            editor.clear();
                            editor.apply();
                            if (measurementEnabled != null) {
                                prefs.setMeasurementEnabled(measurementEnabled);
                            }
                            runtime.getStore().reset();
                            runtime.serviceConnector.resetData();
                            runtime.serviceConnector.disconnect();
                            firstOpenTime.d(startTime);
                            appInstanceId.d(null);
                        }
                        // The current ids are stored after the comparison, even when they are
                        // null, so the next startup compares against the ids used in this run.
                        String currentGmpAppId = runtime.getIdentity().getGmpAppId();
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor editor = prefs.getPreferences().edit();
                        editor.putString("gmp_app_id", currentGmpAppId);
                        editor.apply();
                        AppIdentity storedIdentity = runtime.getIdentity();
                        storedIdentity.checkInitialized();
                        String currentAdmobAppId = storedIdentity.admobAppId;
                        prefs.checkOnWorkerThread();
                        SharedPreferences.Editor admobEditor = prefs.getPreferences().edit();
                        admobEditor.putString("admob_app_id", currentAdmobAppId);
                        admobEditor.apply();
                    }
                    // Without analytics storage consent, the stored app instance id is cleared
                    // before its value is handed to the API's cache.
                    if (!prefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        appInstanceId.d(null);
                    }
                    AnalyticsRuntime.ensureActive(api);
                    String cachedId = appInstanceId.c();
                    api.cachedInstanceId.set(cachedId);
                    ((g7_2) f7_2.b.a.a()).getClass();
                    // When the feature is on and the remote config class cannot be loaded, any
                    // stored rollout state is logged as a warning and cleared. If the class loads,
                    // the state is kept.
                    if (startSettings.isFeatureEnabled(null, FeatureFlags.REMOTE_CONFIG_CLEANUP)) {
                        AnalyticsRuntime.ensureInitialized(startUtils);
                        try {
                            ((AnalyticsRuntime) startUtils.owner).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException e) {
                            com.bumptech.glide.m_2 rolloutState = prefs.rolloutState;
                            if (!TextUtils.isEmpty(rolloutState.c())) {
                                AnalyticsRuntime.ensureReady(startLogger);
                                startLogger.warning.log("Remote config removed with active feature rollouts");
                                rolloutState.d(null);
                            }
                        }
                    }
                    // With neither app id, startup stops here. Collection, the session timer and
                    // the service request are skipped, but initCompleted is still set.
                    if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
                        AppIdentity emptyIdentity = runtime.getIdentity();
                        emptyIdentity.checkInitialized();
                        if (TextUtils.isEmpty(emptyIdentity.admobAppId)) {
                            prefs.initCompleted.set(true);
                            return;
                        }
                    }
                    boolean measurementEnabled = runtime.isMeasurementEnabled();
                    SharedPreferences sharedPreferences = prefs.preferences;
                    // The deferred collection flag is written only when neither preferences nor
                    // settings already hold it, and it stores the inverse of measurementEnabled.
                    // For example, enabled true stores deferred false.
                    if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection"))
                            && !startSettings.isDeferredCollectionConfigured()) {
                        prefs.setDeferredCollection(!measurementEnabled);
                    }
                    if (measurementEnabled) {
                        AnalyticsRuntime.ensureActive(api);
                        api.startCollection();
                    }
                    SessionTracker sessionTracker = runtime.sessionTracker;
                    AnalyticsRuntime.ensureActive(sessionTracker);
                    sessionTracker.sessionTimer.restart();
                    // Asks the service for the instance id into a fresh reference that nothing
                    // here reads later. The connector then queues a ServiceAction of kind 24
                    // carrying app info and the default event parameters.
                    runtime.getServiceConnector().requestInstanceId(new AtomicReference<>());
                    ServiceConnector connector = runtime.getServiceConnector();
                    Bundle bundle = prefs.defaultEventParams.read();
                    connector.checkOnWorkerThread();
                    connector.checkInitialized();
                    AppInfo appInfo = connector.buildAppInfo(false);
                    connector.enqueue(new ServiceAction(connector, appInfo, bundle, 24));
                }
                // Marks initialization complete on both the upload-possible and upload-impossible
                // paths, matching the early return above.
                prefs.initCompleted.set(true);
                return;
            }
            case 4: {
                // Kind 4 applies a conditional property through the upload manager after making
                // sure the manager is started. A null user property value removes the property and
                // any other value sets it. Both paths do nothing when no AppInfo exists for the
                // app id.
                ServiceBinder binder = (ServiceBinder) argument;
                binder.manager.ensureStarted();
                ConditionalProperty property = (ConditionalProperty) target;
                if (property.userProperty.getValue() == null) {
                    UploadManager manager = binder.manager;
                    manager.getClass();
                    String appId = property.appId;
                    // A null app id throws a NullPointerException here, before any lookup.
                    Preconditions.checkNotNull(appId);
                    AppInfo appInfo = manager.getAppInfo(appId);
                    if (appInfo != null) {
                        manager.removeConditionalProperty(property, appInfo);
                    }
                } else {
                    UploadManager manager = binder.manager;
                    manager.getClass();
                    String appId = property.appId;
                    Preconditions.checkNotNull(appId);
                    AppInfo appInfo = manager.getAppInfo(appId);
                    if (appInfo != null) {
                        manager.setConditionalProperty(property, appInfo);
                    }
                }
                return;
            }
            case 5: {
                // Kind 5 stores the string in argument as the identity's tracked id. It calls
                // onTrackedIdChanged only when an earlier non-null value differs: null to "a" does
                // not call it, "a" to "b" does, and "a" to "a" does not.
                ComponentBase api = (MeasurementApi) target;
                String column = (String) argument;
                AppIdentity identity = ((AnalyticsRuntime) api.owner).getIdentity();
                String previous = identity.trackedId;
                boolean changed = previous != null && !previous.equals(column);
                identity.trackedId = column;
                if (changed) {
                    ((AnalyticsRuntime) api.owner).getIdentity().onTrackedIdChanged();
                }
                return;
            }
            case 6: {
                // Kind 6 answers a session id request through the receiver in target. The id is
                // null when the feature is off, when analytics storage consent is denied, when the
                // session has expired, or when the stored id is 0.
                ComponentBase apiBase = (MeasurementApi) argument;
                SessionTracker sessionTracker = ((AnalyticsRuntime) apiBase.owner).sessionTracker;
                AnalyticsRuntime.ensureActive(sessionTracker);
                ((l8_2) k8_2.b.a.a()).getClass();
                boolean sessionIdEnabled = ((AnalyticsRuntime) sessionTracker.owner).settings.isFeatureEnabled(null, FeatureFlags.SESSION_ID_ACCESS);
                Object trackerOwner = sessionTracker.owner;
                Long sessionId;
                if (sessionIdEnabled) {
                    AnalyticsRuntime runtime = (AnalyticsRuntime) trackerOwner;
                    PreferencesStore consentPrefs = runtime.preferences;
                    AnalyticsRuntime.ensureInitialized(consentPrefs);
                    if (!consentPrefs.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        AnalyticsLogger logger = runtime.logger;
                        AnalyticsRuntime.ensureReady(logger);
                        logger.trace.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PreferencesStore sessionPrefs = runtime.preferences;
                        AnalyticsRuntime.ensureInitialized(sessionPrefs);
                        // The runtime clock is only null-checked here, and the current time itself
                        // is read from System.currentTimeMillis.
                        runtime.clock.getClass();
                        if (!sessionPrefs.isSessionExpired(System.currentTimeMillis())) {
                            PreferencesStore storedPrefs = runtime.preferences;
                            AnalyticsRuntime.ensureInitialized(storedPrefs);
                            // A stored session id of 0 is read as absent, so the receiver gets the
                            // null path rather than 0.
                            if (storedPrefs.sessionId.a() != 0L) {
                                PreferencesStore idPrefs = runtime.preferences;
                                AnalyticsRuntime.ensureInitialized(idPrefs);
                                sessionId = idPrefs.sessionId.a();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    AnalyticsLogger logger = ((AnalyticsRuntime) trackerOwner).logger;
                    AnalyticsRuntime.ensureReady(logger);
                    logger.trace.log("getSessionId has been disabled.");
                    sessionId = null;
                }
                Object receiver = target;
                if (sessionId != null) {
                    AnalyticsUtils utils = ((AnalyticsRuntime) apiBase.owner).utils;
                    AnalyticsRuntime.ensureInitialized(utils);
                    // A found id is passed through utils. A null id takes a separate call on the
                    // receiver, and a RemoteException from that call is logged rather than thrown.
                    utils.sendLong((com.google.android.gms.internal.measurement.k0_2) receiver, sessionId);
                } else {
                    try {
                        ((com.google.android.gms.internal.measurement.k0_2) receiver).D2(null);
                    } catch (RemoteException e) {
                        AnalyticsLogger logger = ((AnalyticsRuntime) apiBase.owner).logger;
                        AnalyticsRuntime.ensureReady(logger);
                        logger.error.logValue(e, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 7:
                ((MeasurementApi) argument).setMeasurementEnabled((Boolean) target, true);
                return;
            case 8: {
                // Kind 8 reports the current screen to the connected service and only logs an
                // error when no service is bound.
                ServiceConnector connector = (ServiceConnector) argument;
                MeasurementService service = connector.service;
                Object connectorOwner = connector.owner;
                if (service == null) {
                    AnalyticsLogger logger = ((AnalyticsRuntime) connectorOwner).logger;
                    AnalyticsRuntime.ensureReady(logger);
                    logger.error.log("Failed to send current screen to service");
                } else {
                    try {
                        ScreenInfo screen = (ScreenInfo) target;
                        // A null screen is sent as id 0 with null name and class, together with
                        // the app's package name.
                        if (screen == null) {
                            service.setCurrentScreen(0L, null, null, ((AnalyticsRuntime) connectorOwner).context.getPackageName());
                        } else {
                            service.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass,
                                    ((AnalyticsRuntime) connectorOwner).context.getPackageName());
                        }
                        // The connector is marked active only after a successful call, so a
                        // RemoteException skips it and is logged.
                        connector.markActive();
                    } catch (RemoteException e) {
                        AnalyticsLogger logger = ((AnalyticsRuntime) connector.owner).logger;
                        AnalyticsRuntime.ensureReady(logger);
                        logger.error.logValue(e, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            case 9:
                // Kind 9 passes the connection handler's connector and the disconnected component
                // name to the static disconnect handler.
                ServiceConnector.handleDisconnect(((ServiceConnectionHandler) argument).connector, (ComponentName) target);
                return;
            case 10: {
                // Kind 10 must run on the manager's worker thread. The list of pending tasks is
                // created on first use, the runnable is appended, and the list is processed in the
                // same call.
                UploadManager manager = (UploadManager) target;
                manager.ensureStarted();
                Runnable consumable = (Runnable) argument;
                manager.getWorker().checkOnWorkerThread();
                if (manager.pendingTasks == null) {
                    manager.pendingTasks = new ArrayList<>();
                }
                manager.pendingTasks.add(consumable);
                manager.processPendingTasks();
                return;
            }
            case 11: {
                // Kind 11 is the upload manager's startup. It creates and initializes the
                // database, upload preferences, sync coordinator, connectivity helper and
                // scheduler in a fixed order, and the settings receive the config manager before
                // the upload preferences are built.
                UploadManager manager = (UploadManager) argument;
                manager.getWorker().checkOnWorkerThread();
                manager.networkReceiver = new NetworkReceiver(manager);
                AnalyticsDatabase database = new AnalyticsDatabase(manager);
                database.initialize();
                manager.database = database;
                Settings settings = manager.getSettings();
                ConfigManager configManager = manager.configManager;
                // Throws a NullPointerException if no config manager exists, before the settings
                // are changed.
                Preconditions.checkNotNull(configManager);
                settings.configManager = configManager;
                UploadPreferences uploadPrefs = new UploadPreferences(manager);
                uploadPrefs.initialize();
                manager.uploadPrefs = uploadPrefs;
                SyncCoordinator syncCoordinator = new SyncCoordinator(manager);
                syncCoordinator.initialize();
                manager.syncCoordinator = syncCoordinator;
                ConnectivityHelper connectivityHelper = new ConnectivityHelper(manager, 1);
                connectivityHelper.initialize();
                manager.connectivityHelper = connectivityHelper;
                UploadScheduler scheduler = new UploadScheduler(manager);
                scheduler.initialize();
                manager.scheduler = scheduler;
                manager.uploadSender = new UploadSender(manager);
                // As in kind 3, a count mismatch is only logged, and the manager is still marked
                // started.
                if (manager.expectedUploadComponents != manager.initializedUploadComponents) {
                    AnalyticsLogger logger = manager.getLogger();
                    Integer expected = manager.expectedUploadComponents;
                    Integer initialized = manager.initializedUploadComponents;
                    logger.error.logValues("Not all upload components initialized", expected, initialized);
                }
                manager.started = true;
                manager.getWorker().checkOnWorkerThread();
                AnalyticsDatabase activeDatabase = manager.database;
                // The database is cleaned up before the first run time is checked and uploads
                // start, so uploads begin on a cleaned store.
                UploadManager.checkComponent(activeDatabase);
                activeDatabase.cleanup();
                // A first run time of 0 is read as unset, so the current time is written once and
                // kept on later startups.
                if (manager.uploadPrefs.firstRunTime.a() == 0L) {
                    tn1 firstRunTime = manager.uploadPrefs.firstRunTime;
                    ((DefaultClock) manager.getClock()).getClass();
                    firstRunTime.d(System.currentTimeMillis());
                }
                manager.startUploads();
                return;
            }
            case 12: {
                // Kind 12 sets the API's event interceptor on its worker thread. Null or the same
                // interceptor is always accepted. Setting a different non-null interceptor while
                // one is already set throws an IllegalStateException.
                MeasurementApi api = ((AppMeasurementDynamiteService) argument).a.api;
                AnalyticsRuntime.ensureActive(api);
                EventInterceptor interceptor = (EventInterceptor) target;
                api.checkOnWorkerThread();
                api.checkInitialized();
                if (interceptor != null) {
                    EventInterceptor current = api.eventInterceptor;
                    if (interceptor != current) {
                        Preconditions.checkState(current == null, "EventInterceptor already set.");
                    }
                }
                api.eventInterceptor = interceptor;
                return;
            }
            case 13:
                // Kind 13 applies a continuation to a finished task. A canceled source cancels the
                // result task without calling the continuation. A TaskExecutionException is
                // unwrapped to its cause when that cause is an Exception, and otherwise the
                // wrapper itself becomes the failure.
                if (((PendingTaskImpl) target).canceled) {
                    ((ContinuationRunner) argument).resultTask.setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((ContinuationRunner) argument).continuation.apply((PendingTask) target);
                    } catch (TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationRunner) argument).resultTask.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationRunner) argument).resultTask.setException(e);
                        return;
                    } catch (Exception e) {
                        ((ContinuationRunner) argument).resultTask.setException(e);
                        return;
                    }
                    ((ContinuationRunner) argument).resultTask.setResult(result);
                }
                return;
            case 14: {
                // Kind 14 handles a continuation that returns another task. Its outcome is
                // forwarded by adding the runner as success, failure and cancel listener on the
                // main executor.
                ContinuationRunner runner = (ContinuationRunner) argument;
                PendingTask next;
                try {
                    next = (PendingTask) runner.continuation.apply((PendingTask) target);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        runner.resultTask.setException((Exception) e.getCause());
                        return;
                    }
                    runner.resultTask.setException(e);
                    return;
                } catch (Exception e) {
                    runner.resultTask.setException(e);
                    return;
                }
                // A null returned task fails the runner with a NullPointerException instead of
                // chaining.
                if (next == null) {
                    runner.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    MainThreadExecutor executor = ExecutorPool.MAIN;
                    PendingTaskImpl nextImpl = (PendingTaskImpl) next;
                    nextImpl.listenerQueue.add(new ListenerSlot(executor, (SuccessListener) runner));
                    // flushIfComplete after each added slot makes sure a task that has already
                    // finished still delivers to the newly added listener.
                    nextImpl.flushIfComplete();
                    next.addFailureListener(executor, runner);
                    nextImpl.listenerQueue.add(new ListenerSlot(executor, (CancelListener) runner));
                    nextImpl.flushIfComplete();
                }
                return;
            }
            case 15:
                // Kinds 15 to 17 deliver completion, failure or success to the slot's listener,
                // reading it under the slot's source lock. A null listener is skipped.
                synchronized (((ListenerSlot) argument).source) {
                    Object listener = ((ListenerSlot) argument).listener;
                    if ((CompletionListener) listener != null) {
                        ((CompletionListener) listener).onComplete((PendingTask) target);
                    }
                    return;
                }
            case 16:
                synchronized (((ListenerSlot) argument).source) {
                    Object listener = ((ListenerSlot) argument).listener;
                    if ((FailureListener) listener != null) {
                        FailureListener failureListener = (FailureListener) listener;
                        Exception exception = ((PendingTask) target).getException();
                        // A failure listener requires the task to carry an exception, and a
                        // NullPointerException is thrown if it has none.
                        Preconditions.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                    return;
                }
            case 17:
                synchronized (((ListenerSlot) argument).source) {
                    Object listener = ((ListenerSlot) argument).listener;
                    if ((SuccessListener) listener != null) {
                        ((SuccessListener) listener).onSuccess(((PendingTask) target).getResult());
                    }
                    return;
                }
            case 18: {
                // Kind 18 runs the slot's success step on the task's result. A
                // CancellationException cancels the slot instead of failing it, and
                // TaskExecutionException is unwrapped the same way as in kind 13.
                ListenerSlot slot = (ListenerSlot) argument;
                PendingTaskImpl next;
                try {
                    next = ((SuccessStep) slot.source).then(((PendingTask) target).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        slot.onFailure((Exception) e.getCause());
                        return;
                    }
                    slot.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    slot.onCanceled();
                    return;
                } catch (Exception e) {
                    slot.onFailure(e);
                    return;
                }
                // As in kind 14, a null step result fails the slot with a NullPointerException.
                // Otherwise the slot's success, failure and cancel listeners are attached to the
                // new task on the main executor.
                if (next == null) {
                    slot.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    MainThreadExecutor executor = ExecutorPool.MAIN;
                    next.listenerQueue.add(new ListenerSlot(executor, (SuccessListener) slot));
                    next.flushIfComplete();
                    next.addFailureListener(executor, slot);
                    next.listenerQueue.add(new ListenerSlot(executor, (CancelListener) slot));
                    next.flushIfComplete();
                }
                return;
            }
            case 19: {
                // Kind 19 completes the task with the callable's value. An Exception becomes the
                // task's failure as is, and any other Throwable is wrapped in a RuntimeException
                // first.
                PendingTaskImpl task = (PendingTaskImpl) target;
                try {
                    task.setResult(((Callable) argument).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable e) {
                    task.setException(new RuntimeException(e));
                }
                return;
            }
            case 20:
                // Kind 20 passes the billing outcome to the purchase flow's static result handler.
                PurchaseFlow.handleResult((PurchaseFlow) argument, (BillingOutcome) target);
                return;
            case 21:
                try {
                    // Kind 21 calls the callable in target to get a task and completes through a
                    // PreviewCallback of kind 25 on the direct executor. An exception from the
                    // call or the cast fails the CompletionSource's task in argument instead.
                    PendingTask task = (PendingTask) ((Callable) target).call();
                    PreviewCallback callback = new PreviewCallback(this, 25);
                    PendingTaskImpl taskImpl = (PendingTaskImpl) task;
                    taskImpl.getClass();
                    taskImpl.addCompleteListener(ExecutorPool.DIRECT, callback);
                } catch (Exception e) {
                    ((CompletionSource) argument).task.setException(e);
                }
                return;
            case 22:
                ((WebView) target).destroy();
                return;
            case 23:
                ((View) target).setVisibility(View.VISIBLE);
                PurchaseRevenue.refresh(((RevenueViewState) argument).source);
                return;
            case 24:
                // Kind 24 deletes the Uri in target, using the context of the viewer reached
                // through the callback and its page listener.
                UriActions.delete(((ViewerPageListener) ((PreviewCallback) argument).target).viewer.context, (Uri) target, null);
                return;
            case 25: {
                PreviewCallback callback = (PreviewCallback) argument;
                // Kind 25 does nothing once the activity is destroyed. Otherwise it dismisses a
                // showing loading dialog and starts HighQualityPreview with the string in target
                // as the file_uri extra.
                if (!((HighQualityPreviewTask) callback.target).viewer.activity.isDestroyed()) {
                    AdController panel = ((HighQualityPreviewTask) callback.target).viewer.loadingDialog;
                    if (panel != null && panel.isDialogShowing()) {
                        ((HighQualityPreviewTask) callback.target).viewer.loadingDialog.dismissDialog();
                    }
                    Intent intent = new Intent(((HighQualityPreviewTask) callback.target).viewer.activity, HighQualityPreview.class);
                    intent.putExtra("file_uri", (String) target);
                    ((HighQualityPreviewTask) callback.target).viewer.startActivity(intent);
                }
                return;
            }
            case 26:
                ((ImageViewerActivity) ((DispatchRunnable) ((lm1) argument).a).target).loadingDialog.setDialogMessage((String) target);
                return;
            case 27: {
                // Kind 27 posts a PdfPreviewTask for the path with a 500 ms delay. An empty path
                // shows the failed toast first, but the task is still posted.
                Object linkedActivity = ((DispatchRunnable) ((MultiTypeAdapter) argument).target).target;
                ImageViewerActivity activity = (ImageViewerActivity) linkedActivity;
                ImageViewerActivity viewerContext = ((ImageViewerActivity) linkedActivity).context;
                String path = (String) target;
                AdController panel = ((ImageViewerActivity) linkedActivity).loadingDialog;
                activity.getClass();
                if (path.isEmpty()) {
                    Toast.makeText(viewerContext, activity.getText(R.string.failed), Toast.LENGTH_SHORT).show();
                }
                // new Handler() with no Looper argument binds to the calling thread's Looper, so
                // this case must run on a thread that has one, such as the main thread.
                new Handler().postDelayed(new PdfPreviewTask(activity, path, viewerContext, panel, 0), 500L);
                return;
            }
            case 28: {
                MainActivity mainActivity = (MainActivity) argument;
                // Kind 28 resolves the Uri in target to a file path and stores it as the main
                // activity's selected file.
                mainActivity.selectedFilePath = UriPaths.resolvePath(mainActivity.activity, (Uri) target);
                return;
            }
            default: {
                // The default kind builds converter entries for the paths in target and adds them
                // to the fragment's list of converter files.
                ArrayList list = new ArrayList<>();
                Iterator iterator = ((ArrayList) target).iterator();
                while (iterator.hasNext()) {
                    String path = (String) iterator.next();
                    if (path.isEmpty()) {
                        continue;
                    }
                    Fragment fragment = (ConverterFragment) argument;
                    // Empty paths are skipped, and so is every path while the fragment has no
                    // context. The context check is repeated per path, so a fragment detached part
                    // way stops adding entries.
                    if (fragment.getContextOrNull() == null) {
                        continue;
                    }
                    DocumentFile document = DocumentFile.fromSingleUri(fragment.getContextOrNull(), Uri.parse(path));
                    // Only documents that exist get an entry. Each entry holds the document name,
                    // the original path string and the formatted length.
                    if (document.exists()) {
                        ConverterEntry imageInfo = new ConverterEntry();
                        imageInfo.name = document.getName();
                        imageInfo.uri = path;
                        imageInfo.size = SizeFormatter.format(document.length());
                        list.add(imageInfo);
                    }
                }
                ConverterFragment converterFragment = (ConverterFragment) argument;
                ArrayList current = (ArrayList) converterFragment.viewModel.getConverterFiles().d();
                // An existing list is extended in place and posted again. When the live data holds
                // no list yet, the new list is posted on its own.
                if (current != null) {
                    current.addAll(list);
                    converterFragment.viewModel.postConverterFiles(current);
                } else {
                    converterFragment.viewModel.postConverterFiles(list);
                }
                return;
            }
        }
    }
}
