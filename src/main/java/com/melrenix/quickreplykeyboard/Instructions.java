/*
 * Shows the static instructions layout when created and does nothing else.
 */
package com.melrenix.quickreplykeyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Instructions extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
       }
}
