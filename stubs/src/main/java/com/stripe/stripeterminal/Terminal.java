// Stand-in for the card-reader SDK's Terminal, as no reader is here: one simulated reader, whose
// update reports each quarter a second apart on the main looper.
package com.stripe.stripeterminal;

import android.os.Handler;
import android.os.Looper;

import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.ReaderListener;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

import java.util.List;

public class Terminal {
    private static Terminal instance;

    private final Reader simulatedReader = new Reader("SIMULATOR-0001");
    private Reader connectedReader;

    /**
     * Created on first use here; the SDK's getInstance throws until initTerminal has run.
     */
    public static Terminal getInstance() {
        if (instance == null) {
            instance = new Terminal();
        }
        return instance;
    }

    public Reader getConnectedReader() {
        return connectedReader;
    }

    public List<Reader> discoverReaders(boolean isSimulated) {
        return isSimulated ? List.of(simulatedReader) : List.of();
    }

    public void connectReader(Reader reader, Callback callback) {
        connectedReader = reader;
        // Succeeds at once on the caller's thread here; the SDK connects asynchronously.
        callback.onSuccess();
    }

    public void disconnectReader(Callback callback) {
        if (connectedReader == null) {
            callback.onFailure(new TerminalException("No reader is connected"));
            return;
        }
        connectedReader = null;
        callback.onSuccess();
    }

    public void installAvailableUpdate(ReaderListener listener) {
        if (connectedReader == null) {
            listener.onFinishInstallingUpdate(new TerminalException("No reader is connected"));
            return;
        }
        listener.onStartInstallingUpdate("4 seconds");
        Handler handler = new Handler(Looper.getMainLooper());
        for (int step = 1; step <= 4; step++) {
            float progress = step / 4f;
            handler.postDelayed(() -> listener.onReportReaderSoftwareUpdateProgress(progress), step * 1000L);
        }
        handler.postDelayed(() -> listener.onFinishInstallingUpdate(null), 5000);
    }
}
