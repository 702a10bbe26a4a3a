package com.ironsource.adqualitysdk.sdk.bridge;

final class DestroyReportTask extends Task {
    private static int stateC = 1;
    private static int stateD;
    private static char[] charData = {};
    private ActivityDestroyListener owner;

    DestroyReportTask(ActivityDestroyListener activityListener) {
        this.owner = activityListener;
    }

    @Override
    public final void execute() throws Exception {
        int step = stateC + 69;
        stateD = step % 128;
        int parity = step % 2;
        if ((RevenueReporter.isReported(this.owner.reporter) ? 56 : 40) != 40) {
            int next = stateC + 25;
            stateD = next % 128;
            DeviceParams deviceParams;
            String decipherText;
            if ((next % 2 != 0 ? 22 : 72) != 22) {
                deviceParams = RevenueReporter.getDeviceParams(this.owner.reporter);
                decipherText = decipherText(true, new int[]{}, "");
            } else {
                deviceParams = RevenueReporter.getDeviceParams(this.owner.reporter);
                decipherText = decipherText(true, new int[]{}, "");
            }
            deviceParams.store(decipherText.intern());
            RevenueReporter.setReported(this.owner.reporter, false);
        }
        int after = stateD + 37;
        stateC = after % 128;
        int i5 = after % 2;
    }

    private static String decipherText(boolean z, int[] iArr, String str) {
        if (charData.length == 0) return "";
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (SharedState.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = new char[i2];
                System.arraycopy(charData, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    SharedState.index = 0;
                    char c3 = '\0';
                    while (SharedState.index < i2) {
                        if (bytes[SharedState.index] == 1) {
                            cArr2[SharedState.index] = (char) ((cArr[SharedState.index] << 1) + 1 - c3);
                        } else {
                            cArr2[SharedState.index] = (char) ((cArr[SharedState.index] << 1) - c3);
                        }
                        c3 = cArr2[SharedState.index];
                        SharedState.index++;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    int i5 = i2 - i4;
                    System.arraycopy(cArr3, 0, cArr, i5, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i5);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    SharedState.index = 0;
                    while (SharedState.index < i2) {
                        cArr4[SharedState.index] = cArr[(i2 - SharedState.index) - 1];
                        SharedState.index++;
                    }
                    cArr = cArr4;
                }
                if (i3 > 0) {
                    for (SharedState.index = 0; SharedState.index < i2; SharedState.index++) {
                        cArr[SharedState.index] = (char) (cArr[SharedState.index] - iArr[2]);
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
