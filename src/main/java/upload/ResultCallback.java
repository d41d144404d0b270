/*
 * Callback that delivers a list of results in one call.
 */
package upload;

import java.util.List;

public interface ResultCallback <T>{
    void onResult(List results);
}
