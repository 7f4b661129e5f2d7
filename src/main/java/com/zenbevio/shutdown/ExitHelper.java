/*
 * Exposes an init call that accepts a Context but currently performs no work.
 */
package com.zenbevio.shutdown;

import android.content.Context;

public class ExitHelper {

    public static void init(Context context) {
        // Intentionally does nothing.
    }

}
