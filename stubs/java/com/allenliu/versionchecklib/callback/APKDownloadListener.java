/*
 * Stand-in for CheckVersionLib's com.allenliu.versionchecklib.callback.APKDownloadListener (not
 * served by any registry here): the progress and end of the APK download, on the main thread.
 */
package com.allenliu.versionchecklib.callback;

import java.io.File;

public interface APKDownloadListener {
    void onDownloading(int progress);

    void onDownloadSuccess(File file);

    void onDownloadFail();
}
