// Stand-in for androidx.databinding:viewbinding, which the registry doesn't serve (tried 3.6.0 to 8.1.0):
// the one member that the app's binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
