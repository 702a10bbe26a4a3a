/*
 * Holds per-session bridge state and builds one CallContext for each network entry of a
 * RemoteConfig. start applies the session settings and registers the policy in the nested config
 * under a key from decodeString. It then creates handlers for entries whose isEnabled() returns
 * false. When the policy is enabled, registerHandlers publishes each handler in the nested
 * registry. dispatch forwards events to a snapshot of the handlers, while stop releases them and
 * clears the list inside a TaskRunner task. The remaining getters forward to the session or the
 * policy.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskManager {
    /**
     * keyMaskA through keyMaskD are read only by the rounds inside decodeString.
     */
    private static char keyMaskA = 48978;
    // Rolling counters; depending on their parity some calls deliberately fail.
    private static int callIndex = 1;
    private static int callCounter = 0;
    private static char keyMaskB = 61761;
    private static char keyMaskC = 50097;
    private static char keyMaskD = 5312;
    /**
     * Written only through the synchronized setConfig and read through the synchronized getConfig;
     * it stays null until start applies non-null settings.
     */
    private ConfigSettings config;
    private RemoteConfig session;
    private AdEventDispatcher pipeline;
    private FallbackInvoker store;
    private BridgeBase policy;
    private Context context;
    /**
     * Filled by addHandler during start, iterated through copies in dispatch and registerHandlers,
     * and emptied by stop.
     */
    private List<CallContext> handlers;

    /**
     * Static accessor that lets the anonymous task in stop reach the private list; it returns the
     * live list, not a copy.
     */
    static List<CallContext> getHandlers(TaskManager manager) {
        int i = callIndex;
        callCounter = (i + 115) % 128;
        List<CallContext> list = manager.handlers;
        int step = i + 97;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 1 / 0;
        }
        return list;
    }

    /**
     * Keeps context.getApplicationContext() so the long-lived manager holds the app-wide context
     * instead of whichever component context was passed in; a null context throws here.
     */
    public TaskManager(Context context, RemoteConfig remoteConfig, AdEventDispatcher event, FallbackInvoker dataCache, BridgeBase logicController) {
        session = remoteConfig;
        pipeline = event;
        store = dataCache;
        policy = logicController;
        this.context = context.getApplicationContext();
        handlers = new ArrayList<>();
    }

    /**
     * Releases every handler in place first, then clears the list inside a task given to
     * TaskRunner.runSafely, so released handlers remain in the list until that task runs.
     */
    public final void stop() {
        Iterator<CallContext> iterator = handlers.iterator();
        callIndex = ((callCounter + 21) % 128);
        // The 61/99 comparison is equivalent to looping while iterator.hasNext().
        while ((iterator.hasNext() ? 61 : 99) != 99) {
            callIndex = ((callCounter + 11) % 128);
            iterator.next().release();
        }
        TaskRunner.runSafely(new Task() {
            @Override
            public final void execute() {
                getHandlers(TaskManager.this).clear();
            }
        });
    }

    /**
     * A null argument is ignored and the previously stored config is kept.
     */
    private synchronized void setConfig(ConfigSettings config) {
        int step = callCounter + 113;
        callIndex = step % 128;
        if (step % 2 != 0) {
            if (config != null) {
                callCounter = ((callIndex + 7) % 128);
                this.config = config;
                callIndex = ((callCounter + 107) % 128);
            }
            return;
        }
        throw null;
    }

    /**
     * Returns a new list so callers can iterate without seeing later changes to handlers; if
     * handlers is unset, the result is an empty list rather than null.
     */
    private synchronized List<CallContext> copyHandlers() {
        int step = callIndex + 49;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 16 / 0;
        }
        if (handlers == null) {
            return new ArrayList<>();
        }
        ArrayList<CallContext> arrayList = new ArrayList<>(handlers);
        callCounter = ((callIndex + 17) % 128);
        return arrayList;
    }

    public final void start() {
        ConfigSettings settings = session.getSettings();
        // The 53/6 comparison is equivalent to settings != null; with null settings, both applying
        // the config and updating WebViewScriptInjector are skipped.
        if ((settings != null ? 53 : 6) == 53) {
            applyConfig(settings);
            if (policy.isEnabled()) {
                int step = callCounter + 37;
                callIndex = step % 128;
                // Settings reach WebViewScriptInjector only when the policy reports itself
                // enabled.
                WebViewScriptInjector.setActiveSettings(settings);
                if (step % 2 == 0) {
                    throw null;
                }
            }
        }
        // Registers the policy under a key produced by decodeString, whose second argument sets
        // how many decoded chars are kept.
        session.getNestedConfig().register(decodeString("", 12 + (ViewConfiguration.getEdgeSlop() >> 16)).intern(), policy);
        Iterator<String> iterator = session.getEntries().keySet().iterator();
        // The 43/54 comparison is equivalent to looping while iterator.hasNext().
        while ((iterator.hasNext() ? 43 : 54) == 43) {
            callCounter = ((callIndex + 99) % 128);
            String networkName = iterator.next();
            NetworkConfig networkConfig = session.getEntries().get(networkName);
            if (!networkConfig.isEnabled()) {
                // Only entries whose isEnabled() returns false get a descriptor chain and a
                // CallContext, and each CallContext shares this manager, store, policy and nested
                // config.
                ClassDescriptor buildDescriptor = buildDescriptor(networkConfig);
                addHandler(new CallContext(this, store, policy, buildDescriptor, session.getNestedConfig()));
                callIndex = ((callCounter + 19) % 128);
            }
            callIndex = ((callCounter + 111) % 128);
        }
        // Runs after the loop so that every handler created above is already in the list when
        // registerHandlers copies it.
        registerHandlers(session, policy);
    }

    /**
     * Recursively builds a descriptor whose parent is the descriptor of the entry keyed by
     * entry.getUrl(), and the recursion ends when that lookup returns null. For entry A whose url
     * is B, and B whose url names no entry, the result is ClassDescriptor(A, ClassDescriptor(B,
     * null)).
     */
    private ClassDescriptor buildDescriptor(NetworkConfig entry) {
        int next = callIndex + 35;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 24 / 0;
        }
        if (entry == null) {
            return null;
        }
        ClassDescriptor buildDescriptor = new ClassDescriptor(entry, buildDescriptor(session.getEntries().get(entry.getUrl())));
        int step = callIndex + 101;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 72 / 0;
        }
        return buildDescriptor;
    }

    public final String getSessionKey() {
        int step = callIndex + 43;
        callCounter = step % 128;
        if (step % 2 == 0) {
            return session.getFirstKey();
        }
        session.getFirstKey();
        throw null;
    }

    public final String getUserId() {
        callIndex = ((callCounter + 105) % 128);
        String secondKey = session.getSecondKey();
        callIndex = ((callCounter + 85) % 128);
        return secondKey;
    }

    public final String getToken() {
        int step = callCounter + 113;
        callIndex = step % 128;
        if (step % 2 != 0) {
            String thirdKey = session.getThirdKey();
            callCounter = ((callIndex + 119) % 128);
            return thirdKey;
        }
        session.getThirdKey();
        throw null;
    }

    public final String getVersion() {
        callIndex = ((callCounter + 93) % 128);
        String version = policy.getVersion();
        int step = callCounter + 59;
        callIndex = step % 128;
        if (step % 2 != 0) {
            return version;
        }
        throw null;
    }

    public final String getBundleId() {
        callIndex = ((callCounter + 37) % 128);
        String bundleId = policy.getBundleId();
        int step = callCounter + 53;
        callIndex = step % 128;
        if (step % 2 == 0) {
            int unused = 79 / 0;
        }
        return bundleId;
    }

    /**
     * Returns null when the version is empty or equals either of two strings from decodeString;
     * otherwise it asks the session for the best match, calling getVersion a second time for that
     * lookup.
     */
    public final String getReferrer() {
        int step = callCounter + 65;
        callIndex = step % 128;
        if (step % 2 != 0) {
            String version = getVersion();
            if (!TextUtils.isEmpty(version)) {
                callCounter = ((callIndex + 21) % 128);
                if (!decodeString("", 7 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern().equals(version)
                        && !decodeString("", 8 - KeyEvent.normalizeMetaState(0)).intern().equals(version)) {
                    return session.findBestMatch(getVersion());
                }
            }
            callIndex = ((callCounter + 67) % 128);
            return null;
        }
        TextUtils.isEmpty(getVersion());
        throw null;
    }

    public final String getAppName() {
        callIndex = ((callCounter + 93) % 128);
        String fourthKey = session.getFourthKey();
        callCounter = ((callIndex + 77) % 128);
        return fourthKey;
    }

    public final String getAppKey() {
        callCounter = ((callIndex + 111) % 128);
        String bootKey = session.getBootKey();
        int step = callIndex + 1;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 44 / 0;
        }
        return bootKey;
    }

    /**
     * Iterates a snapshot from copyHandlers, so handlers added or cleared during the loop do not
     * affect this pass; each handler receives the same event and the same args list.
     */
    public final void dispatch(String event, List<Object> args) {
        Iterator<CallContext> iterator = copyHandlers().iterator();
        callIndex = ((callCounter + 101) % 128);
        while (true) {
            if (!iterator.hasNext()) {
                int step = callIndex + 37;
                callCounter = step % 128;
                if (step % 2 == 0) {
                    return;
                }
                throw null;
            }
            // An exception thrown by one handler ends the loop, so the handlers after it do not
            // receive the event.
            iterator.next().handle(event, args);
        }
    }

    public final Context getContext() {
        int step = callIndex + 61;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 24 / 0;
        }
        return this.context;
    }

    /**
     * Unsynchronized, and within this class it is called only from the loop in start.
     */
    private void addHandler(CallContext callContext) {
        callIndex = ((callCounter + 103) % 128);
        handlers.add(callContext);
        callIndex = ((callCounter + 121) % 128);
    }

    private void applyConfig(ConfigSettings config) {
        int step = callCounter + 83;
        callIndex = step % 128;
        setConfig(config);
        if (step % 2 == 0) {
            int unused = 96 / 0;
        }
        callIndex = ((callCounter + 119) % 128);
    }

    protected final synchronized ConfigSettings getConfig() {
        int i = callIndex;
        callCounter = ((i + 51) % 128);
        ConfigSettings current = config;
        callCounter = ((i + 105) % 128);
        return current;
    }

    public final AdEventDispatcher getPipeline() {
        callIndex = ((callCounter + 23) % 128);
        AdEventDispatcher current = pipeline;
        int step = callIndex + 123;
        callCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 48 / 0;
        }
        return current;
    }

    /**
     * Does nothing when the policy is disabled; otherwise it stores each handler in the nested
     * config's registry, keyed by its descriptor's name.
     */
    private synchronized void registerHandlers(RemoteConfig session, BridgeBase policy) {
        int after = callCounter + 111;
        callIndex = after % 128;
        boolean enabled = policy.isEnabled();
        if (after % 2 == 0) {
            int unused = 6 / 0;
        }
        if (!enabled) {
            return;
        }
        int step = callCounter + 61;
        callIndex = step % 128;
        if (step % 2 == 0) {
            copyHandlers().iterator();
            throw null;
        }
        for (CallContext next : copyHandlers()) {
            session.getNestedConfig().getRegistry().put(next.getDescriptor().getName(), next);
            callIndex = ((callCounter + 21) % 128);
        }
    }

    // Decodes an obfuscated string constant, two chars at a time.
    private static String decodeString(String input, final int codeLength) {
        // A null or empty input returns before any array work or locking happens.
        if (input == null || input.isEmpty()) return "";
        char[] charArray = input != null ? input.toCharArray() : null;
        // The loop position is kept in the shared static CounterState.counter, so the lock keeps
        // two concurrent calls from overwriting each other's position.
        synchronized (CounterState.counterLock) {
            char[] newInput = new char[charArray.length];
            CounterState.counter = 0;
            char[] block = new char[2];

            // Consumes the input two chars per pass, reading at counter and counter + 1, so the
            // input length must be even.
            while (CounterState.counter < charArray.length) {
                block[0] = charArray[CounterState.counter];
                block[1] = charArray[CounterState.counter + 1];

                int sum = 58224;
                int delta = 40503;

                // Each of the sixteen rounds updates block[1] from block[0], then updates block[0]
                // from the new block[1] using the four key masks, and finally lowers sum by delta.
                for (int round = 0; round < 16; round++) {
                    block[1] -= (char) (((block[0] << 4) + keyMaskB) ^
                            (block[0] + sum) ^
                            ((block[0] >>> 5) + keyMaskA));

                    block[0] -= (char) ((((block[1] << 4) + keyMaskC) ^
                            (block[1] + sum)) ^
                            (((block[1] >>> 5) + keyMaskD)));

                    sum -= delta;
                }

                newInput[CounterState.counter] = block[0];
                newInput[CounterState.counter + 1] = block[1];

                CounterState.counter += 2;
            }

            // Keeps only the first codeLength decoded chars; a codeLength larger than the input
            // length makes the String constructor throw.
            return new String(newInput, 0, codeLength);
        }
    }
}
