/*
 * Callback contract that reports a selected position to its implementer.
 */
package com.melrenix.quickreplykeyboard.util;

public interface IPaymentListener {
    void selectedPosition(int position);
}
