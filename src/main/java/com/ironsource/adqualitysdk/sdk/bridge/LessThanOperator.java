/*
 * Less-than node: matchesCompareResult accepts only a strictly negative compareTo result, and
 * operator returns an interned string that decode builds from the one-entry encoded table. decode
 * shares SharedState with GreaterThanOperator's decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class LessThanOperator extends OrderingOperator {
   // Control-flow obfuscation counters.
   private static int flowState;
   /**
    * XORed into each decoded char after being multiplied by the char's position.
    */
   private static long xorKey = 5722594535239243694L;
   private static int flowCounter = 1;
   private static char[] encoded = {'\ue6f1'};

   public LessThanOperator(Expression left, Expression right, Reference reference) {
      super(left, right, reference);
   }

   @Override
   final boolean matchesCompareResult(int result) {
      int counter = flowState;
      int next = counter + 3;
      flowCounter = next % 128;
      if ((next % 2 == 0 ? 33 : 7) != 7) {
         try {
            int unused = 1 / 0;
         } catch (Throwable e) {
            throw e;
         }
         if (result < 0) {
            return true;
         }
      } else if ((result < 0 ? 0 : 1) != 1) {
         return true;
      }

      counter += 89;
      flowCounter = counter % 128;
      if (counter % 2 != 0) {
         return false;
      }

      try {
         ((LessThanOperator) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final String operator() {
      int next = flowState + 1;
      flowCounter = next % 128;
      int parity = next % 2;
      // Thread priority plus 20, shifted right by 6 and subtracted from 1, gives the length; a
      // priority of 0 gives 20 >> 6 = 0, so the length is 1.
      String result = decode(1 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
            ViewConfiguration.getLongPressTimeout() >> 16,
            (char) (ExpandableListView.getPackedPositionChild(0L) + 59086)).intern();
      int after = flowState + 119;
      flowCounter = after % 128;
      int check = after % 2;
      return result;
   }

   // Decodes an obfuscated string literal stored in the encoded table.
   private static String decode(int length, int offset, char key) {
      String result;
      // Uses the same SharedState.lock and SharedState.index as GreaterThanOperator's decode, so
      // the lock keeps the two loops from sharing one index at the same time.
      synchronized (SharedState.lock) {
         char[] output = new char[length];
         SharedState.index = 0;
         while (SharedState.index < length) {
            // Char i is encoded[i + offset] XOR (i * xorKey) XOR key, narrowed to a char; offset
            // plus length must stay within encoded's single entry.
            output[SharedState.index] = (char) (int) (encoded[SharedState.index + offset] ^ SharedState.index * xorKey ^ key);
            SharedState.index++;
         }
         result = new String(output);
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
