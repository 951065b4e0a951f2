package com.melrenix.quickreplykeyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The app's start in Robolectric, its host, as the system starts it: the launcher activity, then
 * the keyboard service on a text field. Prints the keys that each shows and saves a picture of
 * each under target/. Not a test; run it with {@code mvn -q test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        View screen = main.getWindow().getDecorView();
        System.out.println("Main list: " + titles(main.findViewById(R.id.recyclerid), R.id.tvtitleid));
        save(screen, "target/main-screen.png");

        KeyboardServiceApplication service = Robolectric.buildService(KeyboardServiceApplication.class).create().get();
        View keyboard = startKeyboard(service, new EditText(main), screen.getWidth());
        System.out.println("Keyboard: " + titles(keyboard.findViewById(R.id.mainrecyclerview), R.id.btnid));
        save(keyboard, "target/keyboard.png");
    }

    /**
     * Brings up the keyboard as the system does: creates its input view, starts input on the
     * field's connection through InputMethodService's own doStartInput, calls onStartInputView
     * and lays the input view out at the given width.
     */
    static View startKeyboard(KeyboardServiceApplication service, EditText field, int width) throws Exception {
        View keyboard = service.onCreateInputView();
        EditorInfo info = new EditorInfo();
        InputConnection connection = field.onCreateInputConnection(info);
        Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        doStartInput.setAccessible(true);
        doStartInput.invoke(service, connection, info, false);
        service.onStartInputView(info, false);
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keyboard.layout(0, 0, keyboard.getMeasuredWidth(), keyboard.getMeasuredHeight());
        return keyboard;
    }

    /** The text of each row's view with the given id, in adapter order. */
    static List<String> titles(RecyclerView list, int textId) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId);
            titles.add(text.getText().toString());
        }
        return titles;
    }

    private static void save(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
