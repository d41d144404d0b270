// Stand-in for LitePal (org.litepal.guolindev:core, refused by the registry at 3.2.2 and 3.2.3): the app
// only initialises it; no table is read or written through it.
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    private LitePal() {
    }

    public static void initialize(Context appContext) {
        context = appContext;
    }
}
