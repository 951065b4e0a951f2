/*
 * Comparator that orders CustomButtons by getPosition(), smallest first.
 */
package com.melrenix.quickreplykeyboard.util;

import com.melrenix.quickreplykeyboard.model.CustomButtons;

import java.util.Comparator;

public class PostionCompare implements Comparator<CustomButtons> {
    @Override
    public int compare(CustomButtons lhs, CustomButtons rhs) {
        // Example: positions 2 and 5 give -3, so lhs sorts first.
        return lhs.getPosition()- rhs.getPosition();
    }
}
