/*
 * ViewModel holding the list of CustomButtons so that it survives configuration changes. Its
 * constructor and onCleared log creation and destruction under the class tag.
 */
package com.melrenix.quickreplykeyboard.vm;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.melrenix.quickreplykeyboard.model.CustomButtons;

import java.util.ArrayList;
import java.util.List;

public class MainViewModel extends ViewModel {
    private static final String TAG = "MainViewModel";
    /**
     * Public and mutable, and empty at first; callers read and change this list directly.
     */
    public List<CustomButtons> customButtonsList = new ArrayList<>();

    public MainViewModel() {
        Log.d(TAG, "MainViewModel: ViewModel is created");
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.d(TAG, "onCleared: ViewModel is destroyed");
    }
}
