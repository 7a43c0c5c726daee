// Stand-in for the licensing library's obfuscator, which can't be had here. The stand-in
// licence server never grants a licence, so there is nothing to obfuscate: no key is made.
package com.google.android.vending.licensing;

public final class AESObfuscator {
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
