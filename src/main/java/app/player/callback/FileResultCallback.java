/*
 * Callback reporting a success flag together with the related File.
 */
package app.player.callback;

import java.io.File;

public interface FileResultCallback {
    public void result(boolean result,File file);

}
