/*
 * Implements a try/catch statement: the try block runs in a fresh child environment, and any
 * Throwable it raises sends control to the catch block. The catch block sees the thrown object
 * under the error name, in a new scope layered over the caller's environment, so that binding
 * never reaches the outer environment. A missing try block, or a throw with no catch block, yields
 * an empty value. equals and hashCode compare all three parts and allow nulls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/*
 *  Implements try/catch:
 *  <pre>
 *      try {
 *          [tryBody]
 *      } catch(error) {
 *          [catchBody]
 *      }
 *  </pre>
 *  It consists of three parts
 *  <ul>
 *      <li>{@code tryBody} the code that is tried</li>
 *      <li>{@code catchBody} the code that runs when an exception is thrown</li>
 *      <li>{@code errorKey} the name under which the thrown exception is bound in the environment</li>
 *  </ul>
 */

public final class TryCatchNode extends StatementNode {
    private SequenceNode tryBody;
    private SequenceNode catchBody;
    private Identifier errorKey;

    public TryCatchNode(SequenceNode tryBody, SequenceNode catchBody, Identifier errorKey) {
        this.tryBody = tryBody;
        this.catchBody = catchBody;
        this.errorKey = errorKey;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        try {
            if (this.tryBody != null) {
                // The try block's result, including one marked as return, break or continue,
                // passes straight to the caller.
                return this.tryBody.evaluate(new Environment(environment), callContext);
            }
        } catch (Throwable t) {
            // Catching Throwable means errors are handled as well as exceptions. With no catch
            // body, the throw is dropped and an empty value is returned.
            if (this.catchBody != null) {
                Map<String, Object> vars = new HashMap<>();
                if (this.errorKey != null) {
                    vars.put(StringPool.intern(this.errorKey.getName()), t);
                }
                return this.catchBody.evaluate(new Environment(vars, environment), callContext);
            }
        }
        return new Value(null);
    }

    @SuppressWarnings({"EqualsReplaceableByObjectsCall", "RedundantIfStatement"})
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        TryCatchNode that = (TryCatchNode) o;

        if (this.tryBody != null ? !this.tryBody.equals(that.tryBody) : that.tryBody != null) {
            return false;
        }
        if (this.catchBody != null ? !this.catchBody.equals(that.catchBody) : that.catchBody != null) {
            return false;
        }
        return this.errorKey != null ? this.errorKey.equals(that.errorKey) : that.errorKey == null;

    }

    @Override
    public final int hashCode() {
        int result = this.tryBody != null ? this.tryBody.hashCode() : 0;
        result = 31 * result + (this.catchBody != null ? this.catchBody.hashCode() : 0);
        result = 31 * result + (this.errorKey != null ? this.errorKey.hashCode() : 0);
        return result;
    }
}
