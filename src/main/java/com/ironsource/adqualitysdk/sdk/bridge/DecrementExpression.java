/*
 * Decrement of a named variable: evaluate reads the identifier's current Value, stores the number
 * minus one under the same name, and returns the old Value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementExpression extends Expression {
   private Identifier target;

   public DecrementExpression(Identifier target, Reference reference) {
      super(reference);
      this.target = target;
   }

   @Override
   public final Value evaluate(Environment environment, CallContext context) {
      Value value = this.target.resolve(environment, context);
      Number number = value.asNumber();
      // The stored value is truncated to int first, so 2.7 is stored as 1.
      environment.set(this.target.getName(), Integer.valueOf(number.intValue() - 1));
      return value;
   }
}
