// Replacement for K4LVideoTrimmer's OnTrimVideoListener: told about the trimmed file, or that the user
// cancelled.
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void getResult(Uri uri);

    void cancelAction();
}
