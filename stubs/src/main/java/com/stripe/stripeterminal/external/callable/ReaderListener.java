// Stand-in for the card-reader SDK's listener of a reader update; progress runs from 0 to 1.
package com.stripe.stripeterminal.external.callable;

import com.stripe.stripeterminal.external.models.TerminalException;

public interface ReaderListener {
    void onStartInstallingUpdate(String timeEstimate);

    void onReportReaderSoftwareUpdateProgress(float progress);

    void onFinishInstallingUpdate(TerminalException e);
}
