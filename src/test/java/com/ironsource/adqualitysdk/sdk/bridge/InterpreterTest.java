/*
 * Runs scripts of the SDK's own small language, written as functions in a NetworkConfig entry, and
 * checks the values they produce. setUp builds the network's function table from JSON, where each
 * function has argument names and source code. It also builds a CallContext that holds the global
 * Environment and a FallbackInvoker for native commands. run looks a function up by name, invokes
 * it with the given arguments and unwraps the returned Value. The tests cover arithmetic, strings,
 * loops, try/catch, data written by setData and read back as $name, functions held in variables,
 * block marks, and errors that yield null instead of an exception.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterpreterTest {
    private NetworkConfig network;
    private CallContext context;
    private Environment globals;

    private static JSONObject function(String code, String... args) throws Exception {
        // Builds one function entry: its argument names under ARGS and its source under CODE.
        return new JSONObject().put(CommandFunction.ARGS, new JSONArray(Arrays.asList(args))).put(CommandFunction.CODE, code);
    }

    // A network entry whose functions come from the config (hidden keys read as "").
    @Before
    public void setUp() throws Exception {
        // main packs every construct into one run, and its returned object holds each result under
        // its own key for the assertions.
        JSONObject functions = new JSONObject()
                .put("twice", function("return v * 2;", "v"))
                .put("main", function(
                        "sum = 0;\n"
                        + "for (i = 0; i < 10; i++) {\n"
                        + "  if (i == 7) { break; }\n"
                        + "  if (i % 2 == 0) { sum = sum + i; } else { sum = sum + i * 10; }\n"
                        + "}\n"
                        + "n = 3; n--;\n"
                        + "s = 'a' + 1 + 2.5;\n"
                        + "logic = !(sum > 100 && n <= 2) || sum >= 102 && n != 3;\n"
                        + "caught = 'none'; err = null;\n"
                        + "try { x = 1 / 0; caught = 'no'; } catch (e) { caught = 'div'; err = e; }\n"
                        + "setData({total: sum, 'the name': s});\n"
                        + "w = 0;\n"
                        + "while (true) { w++; if (w >= 3) { return {sum: sum, n: n, s: s, logic: logic,"
                        + " caught: caught, err: err, t: $total + 1, r: twice(n), w: w, lt: 2 < 1, big: 3000000000}; } }\n"
                        + "return 'not reached';"))
                .put("byVariable", function("f = twice; r = f(k); r = r + 1; return r;", "k"))
                .put("unknown", function("return missing;"))
                .put("negative", function("return -1;"))
                .put("broken", function("x = (1 + ;"))
                .put("badKey", function("return {1 + 2: 3};"));
        network = new NetworkConfig("test", "net", new JSONObject().put("", functions));
        globals = new Environment(null);
        // Only the descriptor, the global scope and the fallback invoker are given, which is
        // enough to run config functions and native commands such as setData.
        context = new CallContext(null, new FallbackInvoker(), null, new ClassDescriptor(network, null), globals);
    }

    private Object run(String name, Object... args) {
        // invoke returns a Value; getValue unwraps it, so run returns plain Java objects or null.
        return network.getFunctions().get(name).invoke(globals, context, Arrays.asList(args)).getValue();
    }

    @Test
    public void configFunctionRunsTheLanguage() throws Exception {
        JSONObject result = (JSONObject) run("main");
        // The loop breaks when i reaches 7. The evens 0 + 2 + 4 + 6 give 12, and the odds 1, 3, 5
        // times ten give 90, so sum is 102.
        assertEquals(102, result.get("sum"));
        assertEquals(2, result.get("n"));
        // Concatenation goes left to right: 'a' + 1 gives "a1", and + 2.5 gives "a12.5".
        assertEquals("a12.5", result.get("s"));
        // && binds tighter than ||. !(true && true) is false, and (102 >= 102 && 2 != 3) is true,
        // so the whole is true.
        assertEquals(true, result.get("logic"));
        assertEquals(false, result.get("lt"));
        assertEquals("div", result.get("caught"));
        // Integer 1 / 0 throws ArithmeticException. The catch sets caught and binds the exception
        // itself to e.
        assertTrue(result.get("err") instanceof ArithmeticException);
        // $total reads the 102 stored by setData earlier in the same run, plus one.
        assertEquals(103, result.get("t"));
        assertEquals(4, result.get("r"));
        assertEquals(3, result.get("w"));
        // A literal beyond the int range comes back as a Long.
        assertEquals(3000000000L, result.get("big"));
        assertEquals(-1, run("negative"));
        // The quoted key with a space is kept as written in the data setData stored.
        assertEquals("a12.5", context.getJsonData().get("the name"));
    }

    // The called function's own Value comes back (not a Value inside a Value) and its return
    // mark does not end the caller.
    @Test
    public void functionHeldInVariableReturnsItsValue() {
        // f holds twice, so f(4) gives 8, and the caller goes on to add 1, giving 9.
        assertEquals(9, run("byVariable", 4));
    }

    // A continue mark stops the block like return and break do.
    @Test
    public void continueMarkStopsBlock() {
        globals.put("x", 0);
        StatementNode skip = new StatementNode() {
            @Override
            public Value evaluate(Environment env, CallContext callContext) {
                return new Value(null).markContinue();
            }
        };
        Expression assign = new AssignmentNode(new Identifier("x", null), new IntegerValue(1, null), null);
        // The first statement returns a continue mark, so the assignment after it never runs and x
        // keeps its 0.
        Value result = new SequenceNode(Arrays.asList(skip, new ExpressionStatement(assign))).evaluate(globals, context);
        assertTrue(result.isContinue());
        assertEquals(0, globals.get("x"));
    }

    @Test
    public void errorsAreReportedNotThrown() {
        // An unknown variable, a parse error and a non-literal object key each make the call
        // return null.
        assertNull(run("unknown"));
        assertNull(run("broken"));
        assertNull(run("badKey"));
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The parse error must have been logged with the function's name.
            reported |= item.msg != null && item.msg.contains("syntax error in broken");
        }
        assertTrue(reported);
        // The functions of the network still run after those errors.
        assertEquals(2, run("twice", 1));
    }
}
