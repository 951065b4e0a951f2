/*
 * Activity screen with a button that opens the system's input method settings, where the keyboard
 * can be enabled, and a banner ad. All setup runs once in onCreate: the layout is set first so the
 * button and ad views can be found, then the click handler is attached, the Mobile Ads SDK is
 * started and a banner request is sent.
 */
package com.melrenix.quickreplykeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class Settings extends AppCompatActivity {
    private Button btn;
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private ProgressBar progressBar;
    private Handler handler;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // Must come before every findViewById call below, which would otherwise return null.
            setContentView(R.layout.activity_settings);

btn = findViewById(R.id.enabklid);

btn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        Intent setingsIntent = new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
        // NEW_TASK makes the system settings screen open as its own task.
        setingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(setingsIntent);
    }
});
        // The completion callback is empty, so the ad request below is sent without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adView = findViewById(R.id.adViewset);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


}}
