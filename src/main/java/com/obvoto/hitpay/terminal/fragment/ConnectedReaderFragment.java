/*
 * Shows the connected Stripe Terminal reader and wires buttons for its actions. Disconnect asks
 * the Terminal SDK to drop the reader and, on success, tells the hosting activity through
 * NavigationListener. The payment, reusable-card and update buttons forward straight to the
 * matching NavigationListener method, while done and cancel close the hosting activity. The
 * forwarding buttons only do something when the host activity implements NavigationListener.
 */
package com.obvoto.hitpay.terminal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvoto.hitpay.R;
import com.obvoto.hitpay.terminal.NavigationListener;
import com.stripe.stripeterminal.Terminal;
import com.stripe.stripeterminal.external.callable.Callback;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.external.models.TerminalException;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConnectedReaderFragment extends Fragment {
    @NotNull
    public static final String TAG = "com.stripe.example.fragment.ConnectedReaderFragment";

    @Nullable
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_connected_reader, container, false);

        // If no reader is returned, the description keeps whatever text the layout gives it.
        Reader connectedReader = Terminal.getInstance().getConnectedReader();
        if (connectedReader != null) {
            TextView readerDescription = view.findViewById(R.id.reader_description);
            readerDescription.setText(connectedReader.getSerialNumber());
        }

        // Held weakly so the asynchronous disconnect callback does not keep the activity alive; it
        // is checked for null because the activity may be gone by then.
        final WeakReference<FragmentActivity> activityRef = new WeakReference<>(getActivity());

        view.findViewById(R.id.disconnect_button).setOnClickListener(v -> Terminal.getInstance().disconnectReader(new Callback() {
            public void onSuccess() {
                FragmentActivity activity = activityRef.get();
                if (activity != null && activity instanceof NavigationListener) {
                    ((NavigationListener) activity).onDisconnectReader();
                }
            }

            // A failed disconnect leaves the screen unchanged and the hosting activity is not
            // told.
            public void onFailure(@NotNull TerminalException e) {
            }
        }));

        view.findViewById(R.id.btn_done).setOnClickListener(v -> {
            // Done and cancel both just close the hosting activity.
            getActivity().finish();
        });

        view.findViewById(R.id.cancel_button).setOnClickListener(v -> {
            getActivity().finish();
        });

        view.findViewById(R.id.collect_card_payment_button).setOnClickListener(v -> {
            // The activity is looked up at click time, and instanceof is false for null, so a
            // click while detached is ignored.
            FragmentActivity activity = getActivity();
            if (activity instanceof NavigationListener) {
                ((NavigationListener) activity).onSelectPaymentWorkflow();
            }
        });

        view.findViewById(R.id.read_reusable_card_button).setOnClickListener((v) -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof NavigationListener) {
                ((NavigationListener) activity).onSelectReadReusableCardWorkflow();
            }
        });


        view.findViewById(R.id.update_reader_button).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity instanceof NavigationListener) {
                ((NavigationListener) activity).onSelectUpdateWorkflow();
            }
        });

        return view;
    }
}
