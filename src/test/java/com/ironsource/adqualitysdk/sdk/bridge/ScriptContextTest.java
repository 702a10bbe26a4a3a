/*
 * Starts a TaskManager over a RemoteConfig with two networks, deferred and immediate, and checks
 * how dispatched events reach each network's CallContext. An event dispatched under the empty name
 * runs the immediate network's function during dispatch. The deferred network's function runs only
 * when the main looper is idled. Scripts reach the AdEventDispatcher through sendMessage, and the
 * test's callback records what arrives there. Scripts reach reflection, mapping and scheduling
 * commands through FallbackInvoker, and one test calls that invoker directly to check how it binds
 * arguments by method shape.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Per-network script contexts (TaskManager -> CallContext) and the native commands reached by name.
@RunWith(RobolectricTestRunner.class)
public class ScriptContextTest {
    /**
     * Kept in step: the event at index i carries the data at index i.
     */
    private final List<String> events = new ArrayList<>();
    private final List<JSONObject> eventData = new ArrayList<>();
    private Context app;
    private AdEventDispatcher pipeline;
    private RemoteConfig config;
    private TaskManager manager;

    // An object of an ad network SDK that a script reads by reflection.
    static final class AdObject {
        /**
         * Private on purpose, so the script can only reach it through the reflection commands
         * callString and getFields.
         */
        private String secret = "s3";
    }

    private static JSONObject function(String code, String... args) throws Exception {
        return new JSONObject().put(CommandFunction.ARGS, new JSONArray(Arrays.asList(args))).put(CommandFunction.CODE, code);
    }

    // Hidden keys read as "": a network entry is {"": functions}; every event name is "" too, so the
    // setting "" ({"": x}) names the function that handles events (x) and, through its flags, the pass.
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // onEvent runs through the native commands in turn: logging, registering tag as a
        // callback, setData with mapped, reflected and ad-type values, sendMessage, and scheduling
        // later.
        JSONObject functions = new JSONObject()
                .put("", new JSONObject().put("", "onEvent"))
                .put("onEvent", function(
                        "logMessage('seen ' + name);\n"
                        + "registerCallback(tag);\n"
                        + "setData({name: name, doubled: map(numbers, twice), secret: callString(obj, 'secret'),"
                        + " fields: getFields(obj), kind: getAdTypeName(2)});\n"
                        + "sendMessage('report', {from: name});\n"
                        + "executeAsync(later, name);", "name", "obj", "numbers"))
                .put("later", function("sendMessage('later', {n: n});", "task", "n"))
                .put("twice", function("return v * 2;", "v"))
                .put("tag", function("return {tagged: key};", "key", "json"))
                .put("unknownCall", function("return noSuchCommand(1);"));
        // The setting's value is true, which both flags the immediate pass and names the function
        // "true" that handles the event.
        JSONObject sync = new JSONObject()
                .put("", new JSONObject().put("", true))
                .put("true", function("setData({ran: name});", "name"));
        JSONObject root = new JSONObject().put("", new JSONObject()
                .put("deferred", new JSONObject().put("", functions))
                .put("immediate", new JSONObject().put("", sync)));
        config = new RemoteConfig(root.toString(), new Environment(null));
        pipeline = new AdEventDispatcher(new Handler(Looper.getMainLooper()), new EventBuilder(app, "app-key"));
        // Records each message the scripts send and returns null, so the data is passed on without
        // a reply.
        pipeline.addCallback((name, data) -> {
            events.add(name);
            eventData.add(data);
            return null;
        });
        // A minimal host bridge: no handlers, no class resolution, a fixed version.
        BridgeBase policy = new BridgeBase("host.bundle") {
            @Override
            Map<String, BridgeFunction> createHandlers() {
                return new HashMap<>();
            }

            @Override
            Class resolveClass(String name) {
                return null;
            }

            @Override
            public String getSdkVersion() {
                return "1.0";
            }
        };
        manager = new TaskManager(app, config, pipeline, new FallbackInvoker(), policy);
        manager.start();
    }

    private CallContext context(String network) {
        // The registry maps each network name to the CallContext made for it when the manager
        // started.
        return (CallContext) config.getNestedConfig().getRegistry().get(network);
    }

    @Test
    public void eachNetworkGetsAContextWhoseEventFunctionCallsNativeCommands() throws Exception {
        CallContext deferred = context("deferred");
        assertEquals("deferred", deferred.getDescriptor().getName());
        assertSame(manager, deferred.getManager());
        AdObject ad = new AdObject();
        // The list fills the event function's arguments in order: name, obj and numbers.
        manager.dispatch("", Arrays.asList("shown", ad, Arrays.asList(1, 2)));
        // The deferred pass has not run yet; only idling the main looper runs it.
        assertFalse(deferred.getJsonData().has("name"));
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject data = deferred.getJsonData();
        assertEquals("shown", data.get("name"));
        // map applied the script function twice to each number, turning [1, 2] into [2, 4].
        assertEquals(Arrays.asList(2, 4), data.get("doubled"));
        assertEquals("s3", data.get("secret"));
        // getAdTypeName turns ad type number 2 into "video".
        assertEquals("video", data.get("kind"));
        List<String> names = new ArrayList<>();
        for (Object field : (List) data.get("fields")) {
            names.add(((Field) field).getName());
        }
        assertTrue(names.contains("secret"));
        // sendMessage reached the pipeline; the script's registered callback merged its JSON in.
        int at = events.indexOf("report");
        assertEquals("shown", eventData.get(at).get("from"));
        // The registered tag callback returned {tagged: key} with the event name as key, and that
        // JSON was merged into the sent data.
        assertEquals("report", eventData.get(at).get("tagged"));
        // the callback the script scheduled ran on the main thread
        assertEquals("shown", eventData.get(events.indexOf("later")).get("n"));
    }

    @Test
    public void settingFlagsPickTheImmediateOrTheDeferredPass() throws Exception {
        manager.dispatch("", Collections.singletonList("now"));
        assertEquals("now", context("immediate").getJsonData().get("ran"));
        assertFalse(context("deferred").getJsonData().has("name"));
        // After release, the immediate context no longer takes events, so the second dispatch
        // leaves its data at "now".
        context("immediate").release();
        manager.dispatch("", Collections.singletonList("again"));
        assertEquals("now", context("immediate").getJsonData().get("ran"));
    }

    @Test
    public void fallbackBindsParametersByShapeAndPassesUnknownNamesToInvokables() throws Exception {
        CallContext ctx = context("deferred");
        FallbackInvoker invoker = ctx.getFallbackInvoker();
        Environment scope = CallContext.getEnvironment(ctx);
        // static (List)
        assertEquals("rewarded", invoker.call(ctx, "getAdTypeName", new ArrayList<>(Collections.singletonList(4)), scope));
        // static (CallContext, List), then static (CallContext)
        invoker.call(ctx, "setData", new ArrayList<>(Collections.singletonList(new JSONObject().put("k", 1))), scope);
        assertEquals(1, ((JSONObject) invoker.call(ctx, "getData", new ArrayList<>(), scope)).get("k"));
        // instance (CallContext, List) with a script function as argument
        List<Object> args = new ArrayList<>(Arrays.asList(Arrays.asList(3), ctx.findFunction("twice")));
        assertEquals(Collections.singletonList(6), invoker.call(ctx, "map", args, scope));
        // instance (Environment, CallContext, List): no evaluator given, no field
        assertNull(invoker.call(ctx, "getOne", new ArrayList<>(Arrays.asList(new AdObject(), "x")), scope));
        assertEquals(Collections.emptyList(), invoker.call(ctx, "getAll", new ArrayList<>(Arrays.asList(new AdObject(), "x")), scope));

        final List<Object> seen = new ArrayList<>();
        Invokable target = (name, rest, callback) -> {
            seen.addAll(Arrays.asList(name, rest, callback));
            return "done";
        };
        // setPlacement is no command the invoker binds. Because the first argument is an
        // Invokable, the call goes to it with the name, the remaining arguments and the context as
        // callback.
        assertEquals("done", invoker.call(ctx, "setPlacement", new ArrayList<>(Arrays.asList(target, "p")), scope));
        assertEquals(Arrays.asList("setPlacement", Collections.singletonList("p"), ctx), seen);
    }

    // A filter builder answers a command it doesn't know (every one, while hidden names read "") with
    // null instead of looking the name up again forever.
    @Test
    public void methodFilterBuilderAnswersUnknownCommandWithNull() throws Exception {
        // Runs the call on a daemon thread behind a FutureTask, so a lookup that never ended fails
        // after 10 seconds instead of hanging the run.
        FutureTask<Object> call = new FutureTask<>(() -> new MethodFilter.Builder().invoke("noSuchCommand", new ArrayList<>(), null));
        Thread thread = new Thread(call);
        thread.setDaemon(true);
        thread.start();
        assertNull(call.get(10, TimeUnit.SECONDS));
    }

    // A script's call of a name that is neither a variable, a function nor a command fails the call.
    @Test(expected = IllegalArgumentException.class)
    public void unknownNameInAScriptFailsItsCall() {
        CallContext ctx = context("deferred");
        // The call has to throw IllegalArgumentException, not return null the way the errors in
        // InterpreterTest do.
        ctx.findFunction("unknownCall").invoke(CallContext.getEnvironment(ctx), ctx, new ArrayList<>());
    }
}
