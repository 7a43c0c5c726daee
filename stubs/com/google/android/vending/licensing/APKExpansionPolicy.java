// Stand-in for the licensing library's expansion-file policy, which can't be had here. As the
// stand-in licence server always refuses, it never holds an expansion URL.
package com.google.android.vending.licensing;

import android.content.Context;

public final class APKExpansionPolicy {
    public APKExpansionPolicy(Context context, AESObfuscator obfuscator) {
    }

    /** Resets the policy; there is nothing stored to reset. */
    public void a() {
    }

    /** Number of expansion URLs: always 0. */
    public int b() {
        return 0;
    }

    /** Expansion URL at the index: always none. */
    public String a(int index) {
        return null;
    }
}
