/*
 * Drives the real keyboard service against an EditText in Robolectric: setup saves three keys,
 * builds a RecordingKeyboard and brings its input view up through AppStart.startKeyboard, and each
 * test then taps keys or control buttons and reads what the field holds. Keys are found by title
 * through AppStart.titles, so each saved title must be unique. The shadow and the subclass record
 * the input-method picker and the hide request, which would otherwise leave no trace, so the last
 * test can check that both reach the system.
 */
package com.melrenix.quickreplykeyboard;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melrenix.quickreplykeyboard.dbhelper.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardTest.ShadowPickerInputMethodManager.class)
public class KeyboardTest {
    /** Records the system's input-method picker, which Robolectric does not show. */
    @Implements(InputMethodManager.class)
    public static class ShadowPickerInputMethodManager extends ShadowInputMethodManager {
        /**
         * Static so a test can read it without reaching the shadow instance; setup clears it
         * because a static field keeps its value from one test to the next.
         */
        static boolean pickerShown;

        @Implementation
        protected void showInputMethodPicker() {
            pickerShown = true;
        }
    }

    /** The real service; only the system's hide request is recorded. */
    public static class RecordingKeyboard extends KeyboardServiceApplication {
        boolean hideRequested;

        /**
         * There is no call to super, so the real hide never runs and setting the flag is the only
         * effect.
         */
        @Override
        public void requestHideSelf(int flags) {
            hideRequested = true;
        }
    }

    private RecordingKeyboard service;
    private EditText field;
    private View keyboard;

    @Before
    public void startKeyboard() throws Exception {
        ShadowPickerInputMethodManager.pickerShown = false;
        // The position passed is 1 each time, yet inserts are placed one after another (see
        // DatabaseManagerTest), so first, second and Hi end at 0, 1 and 2, and the grid, highest
        // first, shows Hi, second, first.
        DatabaseManager databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication()).open();
        databaseManager.insertNewKey("first", "first", "#456", 1);
        databaseManager.insertNewKey("second", "second", "#456", 1);
        databaseManager.insertNewKey("Hi", "Hello there", "#456", 1);
        service = Robolectric.buildService(RecordingKeyboard.class).create().get();
        field = new EditText(RuntimeEnvironment.getApplication());
        // There is no window here, so the input view is measured at a fixed 480 pixels wide.
        keyboard = AppStart.startKeyboard(service, field, 480);
    }

    private void tapKey(String title) {
        RecyclerView grid = keyboard.findViewById(R.id.mainrecyclerview);
        // indexOf takes the first match and gives -1 for a title that is not shown, in which case
        // no holder is found for the click.
        int position = AppStart.titles(grid, R.id.btnid).indexOf(title);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private void tap(int id) {
        keyboard.findViewById(id).performClick();
    }

    /**
     * Reads the field itself, so checks see what the keyboard committed through the field's
     * InputConnection.
     */
    private String typed() {
        return field.getText().toString();
    }

    @Test
    public void gridShowsSavedKeysInTheAppListsOrderAndAKeyTypesItsText() {
        // The app's list, top to bottom, shows the highest position first.
        assertEquals(Arrays.asList("Hi", "second", "first"), AppStart.titles(keyboard.findViewById(R.id.mainrecyclerview), R.id.btnid));
        tapKey("Hi");
        assertEquals("Hello there", typed());
    }

    @Test
    public void aKeyTypesIntoAFieldThatGivesNoExtractedText() throws Exception {
        // A new field whose connection answers null to getExtractedText; startKeyboard is run
        // again so the same service starts input on this field.
        field = new EditText(RuntimeEnvironment.getApplication()) {
            @Override
            public InputConnection onCreateInputConnection(EditorInfo info) {
                return new InputConnectionWrapper(super.onCreateInputConnection(info), false) {
                    @Override
                    public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
                        return null;
                    }
                };
            }
        };
        keyboard = AppStart.startKeyboard(service, field, 480);
        tapKey("Hi");
        assertEquals("Hello there", typed());
    }

    @Test
    public void keysAndSpaceTypeInTheOrderTapped() {
        tapKey("first");
        tap(R.id.idspace);
        tapKey("second");
        assertEquals("first second", typed());
    }

    @Test
    public void backspaceDeletesTheLastCharacter() {
        tapKey("Hi");
        tap(R.id.idremove);
        // Hello there has 11 characters, and one backspace removes the final e.
        assertEquals("Hello ther", typed());
    }

    @Test
    public void clearEmptiesTheField() {
        tapKey("Hi");
        // Keys add no separator, so the field holds Hello therefirst before clear empties it.
        tapKey("first");
        tap(R.id.iddelete);
        assertEquals("", typed());
    }

    @Test
    public void hideAndSwitchReachTheSystem() {
        tap(R.id.idhide);
        assertTrue(service.hideRequested);
        tap(R.id.idchange);
        assertTrue(ShadowPickerInputMethodManager.pickerShown);
    }
}
