/*
 * Navigation callbacks a hosting activity implements; ConnectedReaderFragment checks its activity
 * is this type before calling the disconnect and workflow-selection methods.
 */
package com.obvoto.hitpay.terminal;

import org.jetbrains.annotations.NotNull;

public interface NavigationListener {
    void onRequestDiscovery(boolean isSimulated);

    void onCancelDiscovery();

    void onConnectReader();

    void onDisconnectReader();

    void onSelectPaymentWorkflow();

    void onSelectReadReusableCardWorkflow();

    void onRequestPayment(int param, @NotNull String param2);

    void onCancelCollectPaymentMethod();

    void onRequestExitWorkflow();

    void onSelectUpdateWorkflow();
}
