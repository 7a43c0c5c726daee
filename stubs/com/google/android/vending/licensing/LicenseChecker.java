// Stand-in for the licensing library's checker and its licence server, which can't be had
// here. The check always refuses: checkAccess answers b (not allowed) at once, on the calling
// thread, and nothing can make it allow.
package com.google.android.vending.licensing;

import android.content.Context;

public final class LicenseChecker {
    /** The reason code handed to the refusal. */
    private static final int NOT_LICENSED = 1;

    public LicenseChecker(Context context, APKExpansionPolicy policy, String publicKey) {
    }

    public void checkAccess(LicenseCheckerCallback callback) {
        callback.b(NOT_LICENSED);
    }
}
