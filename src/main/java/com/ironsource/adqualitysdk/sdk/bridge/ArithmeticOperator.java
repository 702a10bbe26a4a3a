/*
 * Base for binary arithmetic nodes: evaluate resolves the left operand and then the right,
 * converts each with asNumber, and wraps what the subclass's apply returns in a new Value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class ArithmeticOperator extends BinaryNode {
   public ArithmeticOperator(Expression left, Expression right, Reference reference) {
      super(left, right, reference);
   }

   @Override
   public final Value evaluate(Environment environment, CallContext context) {
      return new Value(this.apply(this.getLeft().resolve(environment, context).asNumber(), this.getRight().resolve(environment, context).asNumber()));
   }

   /**
    * Both operands arrive already converted by asNumber, and the returned Number is wrapped
    * without further conversion.
    */
   public abstract Number apply(Number left, Number right);
}
