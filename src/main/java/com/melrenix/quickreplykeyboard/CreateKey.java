/*
 * Form for creating or editing one quick-reply key stored through DatabaseManager. With no intent
 * extras the screen starts in create mode. An "integerNumber" extra holds a key's database id;
 * that row is loaded into the two fields and later updated. Saving requires both trimmed fields to
 * be non-empty, writes the key, then starts MainActivity and closes this screen, as the back
 * button also does.
 */
package com.melrenix.quickreplykeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.textfield.TextInputEditText;
import com.melrenix.quickreplykeyboard.dbhelper.DatabaseManager;
import com.melrenix.quickreplykeyboard.model.CustomButtons;

import java.sql.SQLDataException;

public class CreateKey extends AppCompatActivity {
    private Button btnSave;
    private TextInputEditText edTitle,edValue;
    CustomButtons customButtons;
    /**
     * 10001 marks create mode: saveKey inserts while the value is unchanged and updates once an
     * extra has replaced it.
     */
    int sessionId =10001;
    DatabaseManager databaseManager;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_key);


        getSupportActionBar().setTitle("Create Key");
        // This call replaces the plain title set just above with the string-resource title drawn
        // in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.create_key) + "</font>"));

        databaseManager = new DatabaseManager(this);
        // A failed open is only printed, and the screen carries on with this manager.
        try {
            databaseManager.open();
        } catch (SQLDataException e) {
            e.printStackTrace();
        }

        // banner

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adView = findViewById(R.id.adcreate);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);



        edTitle = findViewById(R.id.titleid);
        edValue = findViewById(R.id.actionid);
        btnSave = findViewById(R.id.saveid);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            sessionId = extras.getInt("integerNumber");
            customButtons = databaseManager.getButtonInfo(sessionId);
            // Concatenating with an empty string turns the stored text and action into strings
            // before they fill the fields.
            edTitle.setText(""+customButtons.getBtnText());
            edValue.setText(""+customButtons.getBtnAction());
        }


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  title,value;
                title = edTitle.getText().toString().trim();
                value = edValue.getText().toString().trim();
                // Checks run in order, so an empty title is flagged before the value is checked,
                // and saving happens only when both are non-empty.
                if(title.equals("")){
                    edTitle.setError("Key Title is Empty");
                } else if(value.equals("")){
                    edValue.setError("Key Value is Empty");
                } else {
                // Every key saved from this form gets the color "#456" and the from value 1.
                saveKey(title,value,"#456",1);
                }
            }
        });
    }

    /**
     * Leaves for MainActivity only when the write reports success, so on failure the form stays
     * open with its input. Updates keep the key's stored position, passed as a string.
     */
    private void saveKey(String title, String value, String color, int from) {
        boolean isDone;
        if(sessionId == 10001){
           isDone = databaseManager.insertNewKey(title,value,color,from);
           if(isDone){
               startActivity(new Intent(this,MainActivity.class));
               finish();
           }
        } else {
            isDone = databaseManager.updateKeys(sessionId,title,value,color,customButtons.getPosition()+"");
            if(isDone){
                startActivity(new Intent(this,MainActivity.class));
                finish();
            }
        }
    }

    /**
     * MainActivity finishes itself when it opens this screen, so back must start it again instead
     * of relying on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
