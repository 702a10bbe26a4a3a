/*
 * An ordering operator that accepts comparison results of zero or below and reports its symbol
 * text through operator(). Both methods advance the static counters flowState and flowCounter
 * modulo 128. In matchesCompareResult the counters never affect the returned value. decode is the
 * only place the symbol text is produced, and it works under ArrayDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class LessOrEqualOperator extends OrderingOperator {
   /**
    * Subtracted from every character in decode after the offset is added.
    */
   private static int shift = 16;
   // Control-flow obfuscation counters.
   private static int flowState;
   private static int flowCounter = 1;

   public LessOrEqualOperator(Expression left, Expression right, Reference reference) {
      super(left, right, reference);
   }

   @Override
   final boolean matchesCompareResult(int result) {
      int counter = flowState;
      int next = counter + 111;
      flowCounter = next % 128;
      int parity = next % 2;
      // A result of 0 or below selects 70, and 70 != 45, so it returns true. For example, -1 and 0
      // give true, while 2 selects 45 and gives false.
      if ((result <= 0 ? 70 : 45) != 45) {
         counter += 109;
         flowCounter = counter % 128;
         int check = counter % 2;
         return true;
      }

      return false;
   }

   @Override
   public final String operator() {
      int next = flowState + 53;
      flowCounter = next % 128;
      int parity = next % 2;
      String result = decode(1 - TextUtils.indexOf("", "", 0), 2 - (ViewConfiguration.getTouchSlop() >> 8), false,
            75 - TextUtils.lastIndexOf("", '0', 0, 0), "").intern();
      int after = flowState + 105;
      flowCounter = after % 128;
      if ((after % 2 != 0 ? 1 : 0) != 0) {
         return result;
      }

      try {
         ((LessOrEqualOperator) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   // Decodes an obfuscated string literal: shifts each character, then rotates and optionally reverses.
   private static String decode(int rotation, int length, boolean reverse, int offset, String encoded) {
      // Null or empty input returns "" without taking the lock.
      if (encoded == null || encoded.isEmpty()) return "";
      char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      String result;
      // The position and character fields are static and shared, so decoding must hold this lock.
      synchronized (ArrayDecodeState.lock) {
         char[] output = new char[length];
         ArrayDecodeState.position = 0;
         while (ArrayDecodeState.position < length) {
            ArrayDecodeState.inputChar = input[ArrayDecodeState.position];
            // Each output character is the input character plus offset, minus shift.
            output[ArrayDecodeState.position] = (char) (ArrayDecodeState.inputChar + offset);
            output[ArrayDecodeState.position] -= shift;
            ArrayDecodeState.position++;
         }

         // Rotates left by rotation places. For example, length 4 and rotation 1 turn "abcd" into
         // "bcda".
         if (rotation > 0) {
            ArrayDecodeState.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(output, 0, copy, 0, length);
            System.arraycopy(copy, 0, output, length - ArrayDecodeState.rotation, ArrayDecodeState.rotation);
            System.arraycopy(copy, ArrayDecodeState.rotation, output, 0, length - ArrayDecodeState.rotation);
         }

         // Reversal is applied after the rotation.
         if (reverse) {
            char[] reversed = new char[length];
            ArrayDecodeState.position = 0;
            while (ArrayDecodeState.position < length) {
               reversed[ArrayDecodeState.position] = output[length - ArrayDecodeState.position - 1];
               ArrayDecodeState.position++;
            }
            output = reversed;
         }
         result = new String(output);
      }
      return result;
   }

   /**
    * Calls Object's hashCode directly through super.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
