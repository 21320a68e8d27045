/*
 * Stores the Context given to its constructor in a private field.
 */
package com.mireto.pesticide.utility;

import android.content.Context;

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }
}
