// Stand-in for the licensing library's check callback, which can't be had here.
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
    /** Allowed. */
    void a(int reason);

    /** Not allowed. */
    void b(int reason);

    /** Application error. */
    void c(int errorCode);
}
