/*
 * Division node: apply chooses int, long or double division from the runtime types of the
 * operands, and operator returns an interned string built by decode. Static counters change on
 * each call and steer which branch runs. decode keeps its loop state in the static fields of
 * XorDecodeState, under that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class DivideOperator extends ArithmeticOperator {
   // Control-flow obfuscation counters.
   private static int flowState;
   /**
    * Mixed into every character by decode.
    */
   private static long xorKey = 4316424234425775617L;
   private static int flowCounter = 1;

   public DivideOperator(Expression left, Expression right, Reference reference) {
      super(left, right, reference);
   }

   @Override
   public final Number apply(Number left, Number right) {
      int counter = flowCounter;
      int next = counter + 107;
      flowState = next % 128;
      int parity = next % 2;
      boolean leftIsDouble = left instanceof Double;
      int zero = 0;
      // A Double on the left skips straight to double division at the end.
      if ((!leftIsDouble ? 0 : 1) != 1) {
         int after = counter + 71;
         flowState = after % 128;
         if ((after % 2 != 0 ? 73 : 18) == 73) {
            boolean rightIsDouble = right instanceof Double;
            try {
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }

         // A Double on the right also falls through to double division.
         if ((right instanceof Double ? 1 : 0) == 0) {
            if ((!(left instanceof Long) ? 1 : 0) == 1) {
               counter += 43;
               flowState = counter % 128;
               int check = counter % 2;
               if ((right instanceof Long ? 1 : zero) != 1) {
                  // Neither side is Long or Double, so int division truncates: 7 / 2 gives 3, and
                  // a zero divisor throws ArithmeticException.
                  return left.intValue() / right.intValue();
               }
            }

            // A Long on either side widens both operands, so 7L / 2 gives a Long of 3.
            Long quotient = left.longValue() / right.longValue();
            int step = flowState + 119;
            flowCounter = step % 128;
            if (step % 2 != 0) {
               return quotient;
            }

            try {
               ((DivideOperator) null).superHashCode();
               throw null;
            } catch (Throwable e) {
               throw e;
            }
         }
      }

      // Double division never throws on a zero divisor: 1.0 / 0 gives Infinity and 0.0 / 0 gives
      // NaN.
      return left.doubleValue() / right.doubleValue();
   }

   @Override
   public final String operator() {
      int next = flowState + 63;
      flowCounter = next % 128;
      return decode("",
            (next % 2 == 0 ? 73 : 14) != 14 ? 27585 >> (ViewConfiguration.getPressedStateDuration() >>> 54)
            : (ViewConfiguration.getPressedStateDuration() >> 16) + 24967).intern();
   }

   // Decodes an obfuscated string literal.
   private static String decode(String encoded, int key) {
      // A null input reaches input.length and throws NullPointerException.
      char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      String result;
      // position and multiplier are shared static fields, so the lock keeps concurrent calls from
      // overwriting each other's loop state.
      synchronized (XorDecodeState.lock) {
         XorDecodeState.multiplier = key;
         char[] output = new char[input.length];
         XorDecodeState.position = 0;
         while (XorDecodeState.position < input.length) {
            // Character i becomes input[i] XOR (i * key) XOR xorKey, narrowed to 16 bits; at i = 0
            // the key term is 0.
            output[XorDecodeState.position] = (char) (int) (input[XorDecodeState.position] ^ XorDecodeState.position * XorDecodeState.multiplier ^ xorKey);
            XorDecodeState.position++;
         }
         result = new String(output);
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
