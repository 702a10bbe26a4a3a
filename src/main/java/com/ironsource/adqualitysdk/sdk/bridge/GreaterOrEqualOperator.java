/*
 * Greater-or-equal node: matchesCompareResult rejects a negative compareTo result at once and
 * otherwise advances the static counters before it returns, and operator returns an interned
 * string built by decode. decode reads its input backwards through a two-entry lookup table, and
 * it keeps its index and length in the shared DecodeBuffer fields under DecodeBuffer.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;

public final class GreaterOrEqualOperator extends OrderingOperator {
   // Control-flow obfuscation counters.
   private static int flowCounter = 1;
   private static int flowState;
   /**
    * useBytes and useChars pick decode's input form; bytes take priority when both are set.
    */
   private static boolean useChars = true;
   /**
    * Subtracted from every table entry that decode reads.
    */
   private static int charBase = 257;
   private static boolean useBytes = true;
   private static char[] table = {'\u013f', '\u013e'};

   public GreaterOrEqualOperator(Expression left, Expression right, Reference reference) {
      super(left, right, reference);
   }

   @Override
   final boolean matchesCompareResult(int result) {
      boolean matches = true;
      // A negative result, where the left side is smaller, fails at once.
      if ((result >= 0 ? 0 : 1) != 0) {
         return false;
      }

      int next = flowState + 111;
      int state = next % 128;
      flowCounter = state;
      boolean outcome = (next % 2 == 0 ? 4 : 0) != 0 ? false : matches;
      state += 87;
      flowState = state % 128;
      int parity = state % 2;
      return outcome;
   }

   @Override
   public final String operator() {
      int next = flowCounter + 61;
      flowState = next % 128;
      int parity = next % 2;
      float complexToFloat = TypedValue.complexToFloat(0);
      // TypedValue.complexToFloat(0) is compared with zero to pick a shift of 126, 127 or 128; a
      // zero value gives 127.
      String result = decode(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null, "")
            .intern();
      int after = flowState + 89;
      flowCounter = after % 128;
      if ((after % 2 == 0 ? 1 : 0) == 0) {
         return result;
      }

      try {
         ((GreaterOrEqualOperator) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   // Decodes an obfuscated string literal read backwards through the lookup table.
   private static String decode(int shift, int[] codes, String chars, String bytes) {
      try {
         // ISO-8859-1 maps each char to one byte, but Java bytes are signed, so a char above 127
         // yields a negative code before the shift is added.
         byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("ISO-8859-1") : bytes);
         char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
         String result;
         // DecodeBuffer.index and DecodeBuffer.length are static, so the loop runs under
         // DecodeBuffer.lock.
         synchronized (DecodeBuffer.lock) {
            char[] lookup = table;
            int base = charBase;
            // When useBytes is set, the chars and codes arguments are ignored and only the byte
            // input is read.
            if (useBytes) {
               char[] output = new char[DecodeBuffer.length = byteInput.length];
               DecodeBuffer.index = 0;
               while (DecodeBuffer.index < DecodeBuffer.length) {
                  // Output position i reads input from the far end, so a two-element input [a, b]
                  // writes b's entry first; the table index is the code plus shift and must fall
                  // inside table.
                  output[DecodeBuffer.index] = (char) (lookup[byteInput[DecodeBuffer.length - 1 - DecodeBuffer.index] + shift] - base);
                  DecodeBuffer.index++;
               }
               return new String(output);
            }

            if (useChars) {
               char[] output = new char[DecodeBuffer.length = charInput.length];
               DecodeBuffer.index = 0;
               while (DecodeBuffer.index < DecodeBuffer.length) {
                  // The char and int forms subtract shift instead of adding it.
                  output[DecodeBuffer.index] = (char) (lookup[charInput[DecodeBuffer.length - 1 - DecodeBuffer.index] - shift] - base);
                  DecodeBuffer.index++;
               }
               return new String(output);
            }

            char[] output = new char[DecodeBuffer.length = codes.length];
            DecodeBuffer.index = 0;
            while (DecodeBuffer.index < DecodeBuffer.length) {
               output[DecodeBuffer.index] = (char) (lookup[codes[DecodeBuffer.length - 1 - DecodeBuffer.index] - shift] - base);
               DecodeBuffer.index++;
            }
            result = new String(output);
         }
         return result;
      } catch (Throwable thrown) {
         // Any Throwable is rethrown unchanged, including the checked UnsupportedEncodingException
         // that getBytes declares.
         throw rethrow(thrown);
      }
   }

   /**
    * The cast to T is erased at runtime, so the original throwable is thrown as it is; the
    * RuntimeException return type lets callers write throw rethrow(...).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
