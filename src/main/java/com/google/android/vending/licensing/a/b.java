/*
 * Checked exception type that carries an optional message and a fixed serialization version.
 */
package com.google.android.vending.licensing.a;

public class b extends Exception {
    private static final long serialVersionUID = 1;

    public b() {
    }

    public b(String s) {
        super(s);
    }
}
