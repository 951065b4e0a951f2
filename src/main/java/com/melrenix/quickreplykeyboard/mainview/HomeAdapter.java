/*
 * Lists CustomButtons entries as cards showing each entry's text and action, with delete and edit
 * buttons, and routes taps back through IClick by adapter position. The caller supplies the list
 * and registers IClick via setiClick. Holders read the listener only when a tap happens, so
 * registering it after the adapter is created still works. Taps on the delete button, the edit
 * button and the card itself call deleteKey, updateKey and getPosition respectively. The drag
 * handle has a drag listener attached, but it takes no part in any drag.
 */
package com.melrenix.quickreplykeyboard.mainview;

import android.content.Context;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrenix.quickreplykeyboard.R;
import com.melrenix.quickreplykeyboard.model.CustomButtons;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewholder> {
    private List<CustomButtons> customButtonsList;
    private Context context;

    public void setiClick(IClick iClick) {
        this.iClick = iClick;
    }

    private IClick iClick;

    /**
     * Each callback receives the holder's current adapter position, which indexes the same list
     * the adapter displays.
     */
    public interface IClick {
        void deleteKey(int position);

        void updateKey(int position);


        void getPosition(int position);

    }


    public HomeAdapter(Context context, List<CustomButtons> customButtonsList) {
        this.context = context;
        this.customButtonsList = customButtonsList;

    }

    @NonNull
    @Override
    public HomeViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_card, parent, false);
        return new HomeViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewholder holder, int position) {
        // The title shows the entry's button text and the description shows its action string;
        // both are read from the same list index.
        holder.tvTitle.setText(customButtonsList.get(position).getBtnText());
        holder.tvDesc.setText(customButtonsList.get(position).getBtnAction());

    }


    @Override
    public int getItemCount() {
        return customButtonsList.size();
    }

    public class HomeViewholder extends RecyclerView.ViewHolder implements View.OnDragListener {
        private TextView tvTitle, tvDesc;
        private ImageButton ivDelete, ivEdit, ivDragDrop;

        public HomeViewholder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvtitleid);
            tvDesc = itemView.findViewById(R.id.tvdesid);
            ivDelete = itemView.findViewById(R.id.ivcolorid);
            ivEdit = itemView.findViewById(R.id.ivediid);
            ivDragDrop = itemView.findViewById(R.id.dragdropid);

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener registered, delete taps are ignored.
                    if (iClick != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION means the holder is detached from the data, for example
                        // right after its item is removed; acting then would pass -1 to the
                        // callback.
                        if (position != RecyclerView.NO_POSITION) {
                            iClick.deleteKey(position);
                        }


                    }
                }
            });
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iClick != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            iClick.updateKey(position);
                        }

                    }
                }
            });
            // A tap anywhere on the card outside the two buttons reports its position through
            // getPosition.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iClick != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            iClick.getPosition(position);
                        }

                    }
                }
            });

            // The holder itself receives drag events on the handle; see onDrag.
            ivDragDrop.setOnDragListener(this);
        }

        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {

            // Returning false tells the framework this view wants no further events for the
            // current drag, so drops on the handle are never handled here.
            return false;
        }
    }


}
