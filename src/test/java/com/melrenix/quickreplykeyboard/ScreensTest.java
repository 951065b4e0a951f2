/*
 * Runs the app's screens in Robolectric against the real database: keys are saved through
 * DatabaseManager, MainActivity, CreateKey, Settings and Instructions are launched, and each test
 * checks both what a list shows and what is stored. Navigation is followed by reading the next
 * started intent from the shadow and building the target activity from it, so each screen runs
 * with the intent the previous one sent. Flows that leave a screen assert that it is finishing,
 * since CreateKey returns by starting a fresh MainActivity rather than going back.
 */
package com.melrenix.quickreplykeyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrenix.quickreplykeyboard.dbhelper.DatabaseManager;
import com.melrenix.quickreplykeyboard.model.CustomButtons;
import com.melrenix.quickreplykeyboard.util.PostionCompare;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private DatabaseManager databaseManager;

    @Before
    public void openDatabase() throws Exception {
        databaseManager = new DatabaseManager(RuntimeEnvironment.getApplication()).open();
    }

    /**
     * Every key's text is its title plus " text", so rows can be checked against a known
     * description such as B text.
     */
    private void save(String... titles) {
        for (String title : titles) {
            databaseManager.insertNewKey(title, title + " text", "#456", 1);
        }
    }

    /** The stored titles in position order. */
    private List<String> stored() {
        List<CustomButtons> keys = databaseManager.getAllKeys();
        // getAllKeys lists keys newest first by id, so they are sorted by PostionCompare before
        // their titles are compared.
        keys.sort(new PostionCompare());
        List<String> titles = new ArrayList<>();
        for (CustomButtons key : keys) {
            titles.add(key.getBtnText());
        }
        return titles;
    }

    private MainActivity launchMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs posted work, so the list has bound its rows before row()
        // looks them up.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    private View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.recyclerid);
        // This returns null for a position that has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private CreateKey launchCreateKey(Intent intent) {
        // Checks the intent's target first, so a wrong destination fails here rather than later as
        // a missing view.
        assertEquals(CreateKey.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CreateKey.class, intent).setup().get();
    }

    private void assertStartedMain(Activity from) {
        assertEquals(MainActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void mainListShowsSavedKeysInPositionOrder() {
        save("A", "B", "C");
        MainActivity main = launchMain();
        assertEquals(Arrays.asList("A", "B", "C"), AppStart.titles(main.findViewById(R.id.recyclerid), R.id.tvtitleid));
        assertEquals("B text", ((TextView) row(main, 1).findViewById(R.id.tvdesid)).getText().toString());
    }

    @Test
    public void addButtonOpensCreateKeyWhoseSaveChecksFieldsThenStoresTheKey() {
        MainActivity main = launchMain();
        main.findViewById(R.id.fab3).performClick();
        assertTrue(main.isFinishing());
        CreateKey create = launchCreateKey(shadowOf(main).getNextStartedActivity());
        TextView title = create.findViewById(R.id.titleid);
        TextView text = create.findViewById(R.id.actionid);
        View saveButton = create.findViewById(R.id.saveid);

        // First the title is left empty, then the text is only spaces; each save must set an error
        // on its own field, store nothing and start nothing.
        text.setText("Hello there");
        saveButton.performClick();
        assertEquals("Key Title is Empty", title.getError());
        title.setText("Hi");
        text.setText("  ");
        saveButton.performClick();
        assertEquals("Key Value is Empty", text.getError());
        assertEquals(0, databaseManager.getSize());
        assertNull(shadowOf(create).getNextStartedActivity());

        // Only once both fields hold text does save store the key and hand back to a fresh
        // MainActivity.
        text.setText("Hello there");
        saveButton.performClick();
        List<CustomButtons> keys = databaseManager.getAllKeys();
        assertEquals(1, keys.size());
        assertEquals("Hi", keys.get(0).getBtnText());
        assertEquals("Hello there", keys.get(0).getBtnAction());
        assertStartedMain(create);
    }

    @Test
    public void editOpensTheFilledFormAndSaveUpdatesThatKey() {
        save("A", "B");
        MainActivity main = launchMain();
        row(main, 1).findViewById(R.id.ivediid).performClick();
        // CreateKey starts a fresh list on save or back, so this one must not stay beneath it.
        assertTrue(main.isFinishing());
        CreateKey edit = launchCreateKey(shadowOf(main).getNextStartedActivity());
        TextView title = edit.findViewById(R.id.titleid);
        TextView text = edit.findViewById(R.id.actionid);
        // The form arrives filled from the chosen key, here B at row 1.
        assertEquals("B", title.getText().toString());
        assertEquals("B text", text.getText().toString());

        title.setText("Bye");
        edit.findViewById(R.id.saveid).performClick();
        // The edited key keeps its place after A instead of being added as a new key.
        assertEquals(Arrays.asList("A", "Bye"), stored());
        assertStartedMain(edit);
    }

    @Test
    public void deleteRemovesTheRowsKey() {
        save("A", "B", "C");
        MainActivity main = launchMain();
        // This view in row 0 removes key A; idling lets the list rebind before its titles are
        // read.
        row(main, 0).findViewById(R.id.ivcolorid).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Arrays.asList("B", "C"), stored());
        assertEquals(Arrays.asList("B", "C"), AppStart.titles(main.findViewById(R.id.recyclerid), R.id.tvtitleid));
    }

    @Test
    public void draggingARowSavesTheNewOrder() {
        save("A", "B", "C");
        MainActivity main = launchMain();
        RecyclerView list = main.findViewById(R.id.recyclerid);
        // ItemTouchHelper attaches itself as an item decoration, and here it is the list's first
        // one.
        ItemTouchHelper touchHelper = (ItemTouchHelper) list.getItemDecorationAt(0);
        View first = row(main, 0);
        // The drag starts at the centre of row 0 and ends at the top edge of row 1.
        float x = first.getWidth() / 2f;
        float fromY = (first.getTop() + first.getBottom()) / 2f;
        // Reverse layout draws row 1 above row 0: dragging row 0 up past row 1's top swaps them.
        float toY = row(main, 1).getTop();
        long time = SystemClock.uptimeMillis();

        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // The helper can only start a drag while it tracks an active pointer, so the down event is
        // sent first.
        touchHelper.startDrag(list.getChildViewHolder(first));
        // The first move hands the gesture from the row to the helper; the second one drags.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, fromY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, toY, 0));
        // Lifting the finger ends the drag; by then A and B have swapped and the new order is
        // stored.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, toY, 0));
        assertEquals(Arrays.asList("B", "A", "C"), stored());
    }

    @Test
    public void menuOpensSettingsWhoseButtonAsksForTheInputMethodSettings() {
        MainActivity main = launchMain();
        // The menu item opens Settings, whose button then asks the system for its input-method
        // settings screen.
        shadowOf(main).clickMenuItem(R.id.item1id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.class.getName(), intent.getComponent().getClassName());

        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        settings.findViewById(R.id.enabklid).performClick();
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void instructionsOpen() {
        Instructions instructions = Robolectric.buildActivity(Instructions.class).setup().get();
        // The instructions view is the first child of the content frame and is read as a TextView.
        TextView text = (TextView) ((ViewGroup) instructions.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString().contains("Tap a key to type its text"));
    }

    @Test
    public void backFromCreateKeyStartsAFreshList() {
        // Built with no intent, as when adding a key; back must still start MainActivity and
        // finish this screen.
        CreateKey create = Robolectric.buildActivity(CreateKey.class).setup().get();
        create.onBackPressed();
        assertStartedMain(create);
    }
}
