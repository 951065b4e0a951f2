/*
 * Callback for starting a drag on a RecyclerView row, given that row's view holder.
 */
package com.melrenix.quickreplykeyboard;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
