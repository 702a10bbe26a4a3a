/*
 * Named variable reference in the expression tree: evaluate looks the name up in the Environment
 * and, if that lookup throws, falls back to a CommandFunction of the same name from the
 * CallContext. When neither is found it logs through DebugLogger and yields a Value holding null.
 * equals compares class and name, hashCode hashes the name (0 when it is null), and toString
 * returns the name for use in messages.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class Identifier extends Expression {
   // Control-flow obfuscation counters.
   private static int flowCounter = 1;
   private static int flowState;
   // Key words of the block cipher used by decode().
   private static char key1 = '\u8d3c';
   private static char key2 = '\ua204';
   private static char key3 = '\u0f9e';
   private static char key0 = '\u0ca7';
   private String name;

   public Identifier(String name, Reference reference) {
      super(reference);
      this.name = StringPool.intern(name);
   }

   public final String getName() {
      int counter = flowCounter;
      int step = counter + 113;
      flowState = step % 128;
      String result = this.name;
      int next = counter + 47;
      flowState = next % 128;
      if ((next % 2 != 0 ? 1 : 0) == 0) {
         return result;
      }

      try {
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final Value evaluate(Environment environment, CallContext context) {
      Value value;
      try {
         // Any Exception from environment.get sends control to the function fallback, so a failed
         // lookup never propagates.
         value = new Value(environment.get(this.getName()));
      } catch (Exception e) {
         // Functions are tried only after the variable lookup fails, so a variable hides a
         // function with the same name.
         CommandFunction function = context.findFunction(this.getName());
         if (function != null) {
            return new Value(function);
         }

         // The message joins a decoded prefix, this identifier's name through toString, and the
         // text from describe(); the caught exception goes to the log with it.
         DebugLogger.logError(context.getTag(),
               new StringBuilder()
               .append(decode("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 28).intern()).append(this).append(this.describe()).toString(),
               e);
         // An unknown name gives callers a Value wrapping null instead of an exception.
         Value empty = new Value(null);
         int step = flowCounter + 81;
         flowState = step % 128;
         return empty;
      }

      int step = flowState + 11;
      flowCounter = step % 128;
      return value;
   }

   @Override
   public final String toString() {
      int step = flowState + 33;
      flowCounter = step % 128;
      if ((step % 2 == 0 ? 0 : 1) != 0) {
         return this.getName();
      }

      this.getName();

      try {
         ((Identifier) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final boolean equals(Object other) {
      int step = flowState + 119;
      int state = step % 128;
      flowCounter = state;
      if (this == other) {
         state += 75;
         flowState = state % 128;
         return true;
      }

      if ((other != null ? 74 : 62) == 74) {
         state += 119;
         flowState = state % 128;
         // Comparing getClass means only another Identifier can be equal.
         if (this.getClass() == other.getClass()) {
            Identifier identifier = (Identifier) other;
            // A null name on this side would throw NullPointerException here, although hashCode
            // allows a null name.
            boolean equal = this.name.equals(identifier.name);
            int next = flowState + 1;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 20 : 57) != 20) {
               return equal;
            }

            try {
               int trap = 85 / 0;
               return equal;
            } catch (Throwable e) {
               throw e;
            }
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      String value = this.name;
      // A null name hashes to 0.
      if ((value != null ? 33 : 88) != 88) {
         int step = flowCounter + 103;
         flowState = step % 128;
         return value.hashCode();
      }

      int step = flowState + 35;
      flowCounter = step % 128;
      return 0;
   }

   // Decodes an obfuscated string literal, two characters per block.
   private static String decode(String encoded, int length) {
      if (encoded == null || encoded.isEmpty()) return "";
      char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      String result;
      // TeaDecodeState.index is static and shared, so the whole loop runs under its lock.
      synchronized (TeaDecodeState.INSTANCE) {
         char[] output = new char[input.length];
         TeaDecodeState.index = 0;
         char[] block = new char[2];
         // Input is consumed two chars at a time, so an odd length reads past the end at index +
         // 1.
         while (TeaDecodeState.index < input.length) {
            block[0] = input[TeaDecodeState.index];
            block[1] = input[TeaDecodeState.index + 1];
            int sum = 58224;
            // Each of the 16 rounds first undoes block[1] using block[0], then block[0] using the
            // new block[1]; sum starts at 58224 and falls by 40503 per round as an int, while
            // results are narrowed to char.
            for (int round = 0; round < 16; round++) {
               char high = block[1];
               char low = block[0];
               char mixed = (char) (high - (low + sum ^ (low << 4) + key2 ^ (low >>> 5) + key3));
               block[1] = mixed;
               int step = mixed + sum ^ (mixed << 4) + key0;
               block[0] = (char) (low - ((mixed >>> 5) + key1 ^ step));
               sum -= 40503;
            }
            output[TeaDecodeState.index] = block[0];
            output[TeaDecodeState.index + 1] = block[1];
            TeaDecodeState.index += 2;
         }
         // Only the first length chars are kept, and a length larger than the input throws
         // StringIndexOutOfBoundsException.
         result = new String(output, 0, length);
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
