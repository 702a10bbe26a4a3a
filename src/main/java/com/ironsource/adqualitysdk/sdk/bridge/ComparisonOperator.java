/*
 * Base for binary comparison nodes: evaluate resolves both operands, then compares them as
 * BigDecimal values parsed from their toString forms and passes the compareTo sign to
 * matchesCompareResult. When either side cannot be parsed, two Strings go to matchesStrings and
 * any other pair goes to matchesObjects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonOperator extends BinaryNode {
   public ComparisonOperator(Expression left, Expression right, Reference reference) {
      super(left, right, reference);
   }

   @Override
   public final Value evaluate(Environment environment, CallContext context) {
      Object left = this.getLeft().resolve(environment, context).getValue();
      Object right = this.getRight().resolve(environment, context).getValue();

      try {
         // Parsing text makes the string "2" and the number 10 compare as 2 < 10, not as text; a
         // null operand throws on toString and also lands in the fallback.
         return new Value(this.matchesCompareResult((new BigDecimal(left.toString())).compareTo(new BigDecimal(right.toString()))));
      } catch (Exception e) {
         // Values that are not numeric fall back to string or plain comparison.
         if (left instanceof String && right instanceof String) {
            return new Value(this.matchesStrings((String) left, (String) right));
         }
         return new Value(this.matchesObjects(left, right));
      }
   }

   /**
    * Receives the sign from BigDecimal.compareTo: negative, zero or positive.
    */
   abstract boolean matchesCompareResult(int result);

   abstract boolean matchesObjects(Object left, Object right);

   abstract boolean matchesStrings(String left, String right);
}
