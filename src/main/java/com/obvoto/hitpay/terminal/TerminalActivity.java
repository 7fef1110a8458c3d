/*
 * Runs the card-reader screen: a fresh start connects the first simulated reader found and shows
 * ConnectedReaderFragment, and the NavigationListener methods either show that fragment again or
 * close the activity. For an update, this activity is the Terminal's ReaderListener: the start
 * opens UpdateTerminalActivity, and progress and the result go to the SetListener singleton.
 */
package com.obvoto.hitpay.terminal;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obvoto.hitpay.listener.SetListener;
import com.obvoto.hitpay.terminal.fragment.ConnectedReaderFragment;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.callable.ReaderListener;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

/** The start: connects the reader, shows it and relays its updates to SetListener. */
public class TerminalActivity extends AppCompatActivity implements NavigationListener, ReaderListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on restore, so recreation does not connect again.
        if (savedInstanceState == null) {
            onRequestDiscovery(true);
        }
    }

    public void onRequestDiscovery(boolean isSimulated) {
        // Takes the first discovered reader, so discovery must return at least one; an empty list
        // makes get(0) throw.
        Reader reader = Terminal.getInstance().discoverReaders(isSimulated).get(0);
        Terminal.getInstance().connectReader(reader, new Callback() {
            public void onSuccess() {
                onConnectReader();
            }

            public void onFailure(TerminalException e) {
            }
        });
    }

    public void onCancelDiscovery() {
        finish();
    }

    public void onConnectReader() {
        // Using replace rather than add keeps one fragment when onRequestExitWorkflow shows it
        // again.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new ConnectedReaderFragment(), ConnectedReaderFragment.TAG)
                .commit();
    }

    public void onDisconnectReader() {
        finish();
    }

    public void onSelectPaymentWorkflow() {}

    public void onSelectReadReusableCardWorkflow() {}

    public void onRequestPayment(int param, String param2) {}

    public void onCancelCollectPaymentMethod() {}

    public void onRequestExitWorkflow() {
        onConnectReader();
    }

    public void onSelectUpdateWorkflow() {
        // Passes this activity as the listener, so the three methods below receive the update's
        // events.
        Terminal.getInstance().installAvailableUpdate(this);
    }

    public void onStartInstallingUpdate(String timeEstimate) {
        startActivity(new Intent(this, UpdateTerminalActivity.class).putExtra("TIME", timeEstimate));
    }

    public void onReportReaderSoftwareUpdateProgress(float progress) {
        // Converts the 0-to-1 fraction to a whole percent; the cast truncates, so 0.25 gives 25
        // and 0.999 gives 99.
        SetListener.getInstance().updateTerminal((int) (progress * 100));
    }

    public void onFinishInstallingUpdate(@Nullable TerminalException e) {
        if (e == null) {
            SetListener.getInstance().completeUpdate();
        } else {
            SetListener.getInstance().updateFail(e.getErrorMessage());
        }
    }
}
