package app.webview;

import com.tencent.smtt.sdk.QbSdk;

import app.log.Logger;

/**
 * The app's callback for the X5 web core set-up started after privacy consent; it only logs.
 */
public final class X5InitCallback implements QbSdk.PreInitCallback {

    @Override
    public void onCoreInitFinished() {
        Logger.log("x5 core init finished");
    }

    @Override
    public void onViewInitFinished(boolean isX5Core) {
        Logger.log("x5 view init finished, x5 core: " + isX5Core);
    }
}
