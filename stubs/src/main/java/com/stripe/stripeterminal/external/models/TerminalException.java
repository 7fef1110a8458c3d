// Stand-in for the card-reader SDK's error of a reader operation.
package com.stripe.stripeterminal.external.models;

public class TerminalException extends Exception {
    public TerminalException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
