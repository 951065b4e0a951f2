/*
 * Home screen that lists every saved quick-reply key in a RecyclerView, loaded from
 * DatabaseManager and sorted with PostionCompare. Rows can be dragged to reorder them, and each
 * move writes the new order back to the database at once. HomeAdapter calls back through IClick. A
 * delete reloads the list, and an edit opens CreateKey with the key's id. The floating button
 * opens CreateKey with no extras, and the menu opens Settings.
 */
package com.melrenix.quickreplykeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrenix.quickreplykeyboard.dbhelper.DatabaseManager;
import com.melrenix.quickreplykeyboard.mainview.HomeAdapter;
import com.melrenix.quickreplykeyboard.model.CustomButtons;
import com.melrenix.quickreplykeyboard.util.PostionCompare;
import com.melrenix.quickreplykeyboard.vm.MainViewModel;

import java.sql.SQLDataException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends AppCompatActivity implements HomeAdapter.IClick {
    private static final String TAG = "MainActivity";
    /**
     * Holds the list the adapter shows and that drags swap. It is reassigned each time the keys
     * reload.
     */
    List<CustomButtons> customButtonsList;
    DatabaseManager databaseManager;
    private ProgressBar progressBar;
    private HomeAdapter adapter;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private MainViewModel mainViewModel;
    private ItemTouchHelper mItemTouchHelper;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        databaseManager = new DatabaseManager(this);
        try {
            databaseManager.open();
        } catch (SQLDataException e) {
            e.printStackTrace();
        }
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.app_name) + "</font>"));
        //adView
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        fab = findViewById(R.id.fab3);
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerid);
        recyclerView.setHasFixedSize(true);
        // This empty list is replaced by the one getAllKeys returns a few lines below.
        customButtonsList = new ArrayList<>();

        customButtonsList.clear();
        customButtonsList = databaseManager.getAllKeys();


        Collections.sort(customButtonsList, new PostionCompare());
        // Reverse layout places the first item of the sorted list at the bottom, so the list reads
        // upward.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.VERTICAL, false);
        //reverse the layout order
        linearLayoutManager.setReverseLayout(true);


        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HomeAdapter(this, customButtonsList);
        // The data is loaded synchronously above, so the progress bar is hidden before the adapter
        // is attached.
        progressBar.setVisibility(View.INVISIBLE);
        adapter.setiClick(this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setDragDropItem();
        // This screen finishes as it opens CreateKey, and CreateKey starts a new MainActivity when
        // it is done.
        fab.setOnClickListener(view -> {
            startActivity(new Intent(this, CreateKey.class));
            finish();

        });
    }

    private void setDragDropItem() {
        // Drags are allowed in all four directions. The swipe flags are 0, so swiping is off.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();

                // Swaps the two rows in the backing list, saves the whole list's order, then tells
                // the adapter so that the view moves to match.
                Collections.swap(customButtonsList, fromPosition, targetPosition);
                updatePosition(customButtonsList);
                recyclerView.getAdapter().notifyItemMoved(fromPosition, targetPosition);
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // With swipe flags of 0 this only logs the position.
                Log.d(TAG, "onSwiped:==== "+viewHolder.getAdapterPosition());
            }
        };
        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Passes the whole list in its current order. DatabaseManager.updatePositions decides how the
     * positions are stored.
     */
    private void updatePosition(List<CustomButtons> customButtonsList) {
        databaseManager.updatePositions(customButtonsList);
    }

    @Override
    public void deleteKey(int adapterPosition) {
        Log.d(TAG, "delete: "+adapterPosition);
        // adapterPosition indexes customButtonsList, and the database row is deleted by that key's
        // id.
        int currentId = customButtonsList.get(adapterPosition).getId();

        boolean isDone = databaseManager.deleteKey(currentId);
        if(isDone){

            customButtonsList.clear();
            customButtonsList = databaseManager.getAllKeys();

            Collections.sort(customButtonsList, new PostionCompare());
            // customButtonsList now points at a new list, so a new adapter is built over it. Drags
            // and clicks then index the same list the view shows.
            adapter = new HomeAdapter(MainActivity.this, customButtonsList);
            adapter.setiClick(this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateKey(int adapterPosition) {
        int currentId = customButtonsList.get(adapterPosition).getId();
        Intent intent = new Intent(this, CreateKey.class);
        Bundle extras = new Bundle();
        // Passes the database id, not the row index. CreateKey uses its presence to switch to edit
        // mode. As with the fab, this screen closes, since CreateKey starts a fresh one.
        extras.putInt("integerNumber", currentId);
        intent.putExtras(extras);
        startActivity(intent);
        finish();
    }

    @Override
    public void getPosition(int id) {

        Log.d(TAG, "getPosition: "+id);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Settings opens on top of this screen, which stays open, unlike the paths to CreateKey.
        if (id == R.id.item1id) {
            startActivity(new Intent(this, Settings.class));
        }

        return super.onOptionsItemSelected(item);
    }


}
