/*
 * Input method service that writes quick-reply text and editing commands into the focused field.
 * onCreateInputView builds a MainKeyboardView, which registers itself as the refresh callback, and
 * each onStartInputView then asks it to reload the keys. The current InputConnection is re-read on
 * input start, on bind and on interface setup. commitText and commitConfig send their output
 * through that connection.
 */
package com.melrenix.quickreplykeyboard;

import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

public class KeyboardServiceApplication extends InputMethodService {
    private static final String TAG = "KeyboardServiceApplication";
    MainKeyboardView mainKeyboardView;
    private IRefresh iRefresh;
    private InputConnection inputConnection;

    public void setiRefresh(IRefresh refresh) {
        this.iRefresh = refresh;
    }

    @Override
    public View onCreateInputView() {
        mainKeyboardView = new MainKeyboardView(this, this);
        return mainKeyboardView.getKeyboardView();
    }


    @Override
    public void onStartInputView(EditorInfo info, boolean restarting)
    {
        super.onStartInputView(info, restarting);
        // iRefresh is set only by MainKeyboardView's constructor, so the input view must be
        // created before this runs.
        iRefresh.refreshView();
    }

    public void commitText(String s) {
        CharSequence mComposing;
        ExtractedTextRequest request = new ExtractedTextRequest();
        ExtractedText text = inputConnection.getExtractedText(request, 0);
        mComposing = text != null ? text.text : null;
        // Inserts the text at the cursor, replacing any selection, and leaves the cursor after the
        // inserted text.
        inputConnection.commitText("" + s, 1);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        inputConnection = getCurrentInputConnection();
    }

    @Override
    public void onBindInput() {
        inputConnection = getCurrentInputConnection();
    }

    @Override
    public void onInitializeInterface() {
        super.onInitializeInterface();
        inputConnection = getCurrentInputConnection();
    }

    /**
     * Dispatches the control keys by name. An unknown name does nothing.
     */
    public void commitConfig(String type) {
        switch (type) {
            case "Space":
                inputConnection.commitText(" ", 1);
                break;
            case "Remove":
                // Deletes one character before the cursor and none after it.
                inputConnection.deleteSurroundingText(1, 0);
                break;
            case "Hide":
                /** hide the keyboard*/
                requestHideSelf(0);
                break;
            case "Show":
                InputMethodManager im = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                im.showInputMethodPicker();
                break;
            case "Delete":
                // Selects all text in the field, then commits empty text over that selection,
                // which clears the whole field.
                inputConnection.commitText("", 0);
                inputConnection.performContextMenuAction(android.R.id.selectAll);
                inputConnection.commitText("", 0);
                break;
        }
    }

    /** interface for refresh*/
    public interface IRefresh{
        /**refresh the view */
        void refreshView();
    }
}
