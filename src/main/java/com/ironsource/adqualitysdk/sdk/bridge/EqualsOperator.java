package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

public final class EqualsOperator extends ComparisonOperator {
   // Control-flow obfuscation counters.
   private static int flowState;
   private static char tableWidth = '\u0001';
   private static int flowCounter = 1;
   private static char[] table = {'='};

   public EqualsOperator(Expression left, Expression right, Reference reference) {
      super(left, right, reference);
   }

   @Override
   final boolean matchesCompareResult(int result) {
      if ((result == 0 ? 86 : 45) != 45) {
         int next = flowState + 65;
         flowCounter = next % 128;
         int parity = next % 2;
         return true;
      }

      int next = flowState + 57;
      flowCounter = next % 128;
      if ((next % 2 == 0 ? 73 : 95) != 95) {
         try {
            int unused = 17 / 0;
            return false;
         } catch (Throwable e) {
            throw e;
         }
      }

      return false;
   }

   @Override
   final boolean matchesStrings(String left, String right) {
      int next = flowState + 81;
      flowCounter = next % 128;
      if ((next % 2 == 0 ? 1 : 0) != 1) {
         return left.equals(right);
      }

      left.equals(right);

      try {
         ((EqualsOperator) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   final boolean matchesObjects(Object left, Object right) {
      int counter = flowState;
      int next = counter + 47;
      flowCounter = next % 128;
      if ((next % 2 == 0 ? 64 : 9) == 9) {
         if (left == right) {
            return true;
         }

         counter += 97;
         flowCounter = counter % 128;
         int parity = counter % 2;
         return false;
      }

      try {
         ((EqualsOperator) null).superHashCode();
         throw null;
      } catch (Throwable e) {
         throw e;
      }
   }

   @Override
   public final String operator() {
      int next = flowCounter + 41;
      flowState = next % 128;
      int parity = next % 2;
      String result = decode((byte) (TextUtils.indexOf("", '0', 0, 0) + 65), "}}", 2 - View.MeasureSpec.getSize(0)).intern();
      int after = flowState + 71;
      flowCounter = after % 128;
      int check = after % 2;
      return result;
   }

   // Decodes an obfuscated string literal pair by pair using a character square.
   private static String decode(byte offset, String encoded, int length) {
      char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
      String result;
      synchronized (PairDecodeState.INSTANCE) {
         char[] square = table;
         char width = tableWidth;
         char[] output = new char[length];
         if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - offset);
         }

         if (length > 1) {
            PairDecodeState.index = 0;
            while (PairDecodeState.index < length) {
               PairDecodeState.first = input[PairDecodeState.index];
               PairDecodeState.second = input[PairDecodeState.index + 1];
               if (PairDecodeState.first == PairDecodeState.second) {
                  output[PairDecodeState.index] = (char) (PairDecodeState.first - offset);
                  output[PairDecodeState.index + 1] = (char) (PairDecodeState.second - offset);
               } else {
                  PairDecodeState.firstRow = PairDecodeState.first / width;
                  PairDecodeState.firstColumn = PairDecodeState.first % width;
                  PairDecodeState.secondRow = PairDecodeState.second / width;
                  PairDecodeState.secondColumn = PairDecodeState.second % width;
                  if (PairDecodeState.firstColumn == PairDecodeState.secondColumn) {
                     PairDecodeState.firstRow = (PairDecodeState.firstRow + width - 1) % width;
                     PairDecodeState.secondRow = (PairDecodeState.secondRow + width - 1) % width;
                     int firstPosition = PairDecodeState.firstRow * width + PairDecodeState.firstColumn;
                     int secondPosition = PairDecodeState.secondRow * width + PairDecodeState.secondColumn;
                     output[PairDecodeState.index] = square[firstPosition];
                     output[PairDecodeState.index + 1] = square[secondPosition];
                  } else if (PairDecodeState.firstRow == PairDecodeState.secondRow) {
                     PairDecodeState.firstColumn = (PairDecodeState.firstColumn + width - 1) % width;
                     PairDecodeState.secondColumn = (PairDecodeState.secondColumn + width - 1) % width;
                     int firstPosition = PairDecodeState.firstRow * width + PairDecodeState.firstColumn;
                     int secondPosition = PairDecodeState.secondRow * width + PairDecodeState.secondColumn;
                     output[PairDecodeState.index] = square[firstPosition];
                     output[PairDecodeState.index + 1] = square[secondPosition];
                  } else {
                     int firstPosition = PairDecodeState.firstRow * width + PairDecodeState.secondColumn;
                     int secondPosition = PairDecodeState.secondRow * width + PairDecodeState.firstColumn;
                     output[PairDecodeState.index] = square[firstPosition];
                     output[PairDecodeState.index + 1] = square[secondPosition];
                  }
               }
               PairDecodeState.index += 2;
            }
         }
         result = new String(output);
      }
      return result;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
