/*
 * Builds the keyboard's view: a grid of saved quick-reply keys plus control buttons for space,
 * backspace, clearing the field, hiding the keyboard and the input-method picker. Keys come from
 * DatabaseManager, are sorted with PostionCompare and then reversed, so the keyboard shows them in
 * the reverse of that order. A tap on a key looks up its action text in the same list and passes
 * it to KeyboardServiceApplication.commitText. Control buttons call commitConfig with a command
 * name. The service calls refreshView each time input starts, which reloads the keys and rebuilds
 * the adapter.
 */
package com.melrenix.quickreplykeyboard;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.melrenix.quickreplykeyboard.dbhelper.DatabaseManager;
import com.melrenix.quickreplykeyboard.mainview.ButtonsAdapter;
import com.melrenix.quickreplykeyboard.model.CustomButtons;
import com.melrenix.quickreplykeyboard.util.PostionCompare;
import com.melrenix.quickreplykeyboard.vm.MainViewModel;

import java.sql.SQLDataException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainKeyboardView extends ConstraintLayout implements ButtonsAdapter.IButtonClickListener, KeyboardServiceApplication.IRefresh {
    private static final String TAG = "MainKeyboardView";
    private Context context;
    private View keyboardView;
    private ImageButton ivChange, ivRemove, ivDelete,ivHide;
    private RecyclerView recyclerView;
    private List<CustomButtons> customButtonsList;
    private Button btnSpace;
    private KeyboardServiceApplication keyboardServiceApplication;
    private ButtonsAdapter buttonsAdapter;
    private MainViewModel mainViewModel;
    private DatabaseManager databaseManager;

    private AdView adView;

    public MainKeyboardView(final Context context, final KeyboardServiceApplication keyboardServiceApplication) {
        super(context);
        this.context = context;
        this.keyboardServiceApplication = keyboardServiceApplication;
        // The service calls this callback from onStartInputView. refreshView needs the manager,
        // list and recycler view that initialize creates below.
        this.keyboardServiceApplication.setiRefresh(() -> {
            refreshView();
        });
        initialize();

    }

    private void initialize() {

        databaseManager = new DatabaseManager(context);
        // A failed open is only printed, and the keyboard is still built with this manager.
        try {
            databaseManager.open();
        } catch (SQLDataException e) {
            e.printStackTrace();
        }


        // The layout is inflated with no parent. This detached view, not the MainKeyboardView
        // itself, is what getKeyboardView hands to the service.
        keyboardView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.key_layout, null);

        //Banner Ad
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = keyboardView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        ivChange = keyboardView.findViewById(R.id.idchange);
        ivRemove = keyboardView.findViewById(R.id.idremove);
        ivDelete = keyboardView.findViewById(R.id.iddelete);
        ivHide = keyboardView.findViewById(R.id.idhide);
        btnSpace = keyboardView.findViewById(R.id.idspace);
        customButtonsList = new ArrayList<>();
        customButtonsList = databaseManager.getAllKeys();
        Collections.sort(customButtonsList, new PostionCompare());

        // Reversing after the sort puts the last item of PostionCompare's order first in the grid.
        Collections.reverse(customButtonsList);
        recyclerView = keyboardView.findViewById(R.id.mainrecyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Four keys per row, so ten keys fill rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(manager);
        buttonsAdapter = new ButtonsAdapter(context, customButtonsList);
        recyclerView.setAdapter(buttonsAdapter);
        // Adapter clicks report a row index, which applyText looks up in customButtonsList.
        buttonsAdapter.setiButtonClickListener(this::applyText);
        buttonsAdapter.notifyDataSetChanged();


      ivHide.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
              keyboardServiceApplication.commitConfig("Hide");
          }
      });

        ivChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardServiceApplication.commitConfig("Show");
            }
        });
        // Backspace: removes one character before the cursor.
        ivRemove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardServiceApplication.commitConfig("Remove");
            }
        });
        // Clear-field command: selects all text in the field and replaces it with nothing.
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardServiceApplication.commitConfig("Delete");

            }
        });

        btnSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                keyboardServiceApplication.commitConfig("Space");
            }
        });
    }

    public View getKeyboardView() {
        return keyboardView;
    }

    @Override
    public void applyText(int id) {
        // id is a position in customButtonsList. It matches the tapped key because the adapter was
        // built over this same list in this order.
        String btnValue = customButtonsList.get(id).getBtnAction();
        keyboardServiceApplication.commitText("" + btnValue);
    }

    @Override
    public void refreshView() {
        Log.d(TAG, "refreshView: ");
        customButtonsList.clear();
        customButtonsList = databaseManager.getAllKeys();
        Collections.sort(customButtonsList, new PostionCompare());

        Collections.reverse(customButtonsList);
        // A new adapter is built over the reassigned list, so the positions applyText receives
        // match the freshly loaded keys.
        buttonsAdapter = new ButtonsAdapter(context, customButtonsList);
        recyclerView.setAdapter(buttonsAdapter);
        buttonsAdapter.setiButtonClickListener(this::applyText);
        buttonsAdapter.notifyDataSetChanged();
    }


}
