/*
 * Shows each CustomButtons entry of a list as a button in a RecyclerView and reports taps by
 * adapter position. The adapter keeps a reference to the list passed to its constructor rather
 * than its own copy. Each view holder wires its button once, when it is created. A tap then looks
 * up the holder's current adapter position and passes it to the listener registered through
 * setiButtonClickListener.
 */
package com.melrenix.quickreplykeyboard.mainview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrenix.quickreplykeyboard.R;
import com.melrenix.quickreplykeyboard.model.CustomButtons;

import java.util.List;

public class ButtonsAdapter extends RecyclerView.Adapter<ButtonsAdapter.ButtonsViewholder> {
    private List<CustomButtons> customButtonsList;
    private Context context;

    public void setiButtonClickListener(IButtonClickListener iButtonClickListener) {
        this.iButtonClickListener = iButtonClickListener;
    }

    /**
     * Optional, and read only at tap time, so it can be registered after the adapter is built;
     * while it is null, taps do nothing.
     */
    private IButtonClickListener iButtonClickListener;

    public interface IButtonClickListener {
        void applyText(int position);
    }


    public ButtonsAdapter(Context context, List<CustomButtons> customButtonsList) {
        this.context = context;
        this.customButtonsList = customButtonsList;

    }

    @NonNull
    @Override
    public ButtonsViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.button_card, parent, false);
        return new ButtonsViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonsViewholder holder, int position) {
        CustomButtons buttons = customButtonsList.get(position);
        // Concatenating with an empty string always yields a String, so a null button text shows
        // as the word null.
        holder.button.setText(buttons.getBtnText() + "");

    }

    @Override
    public int getItemCount() {
        return customButtonsList.size();
    }

    public class ButtonsViewholder extends RecyclerView.ViewHolder {
        private Button button;

        public ButtonsViewholder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.btnid);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (iButtonClickListener != null) {
                        int position = getAdapterPosition();
                        // A holder has no position while its item is being removed or a layout is
                        // pending; taps in that window are dropped instead of sending -1.
                        if (position != RecyclerView.NO_POSITION) {
                            iButtonClickListener.applyText(position);
                        }

                    }

                }
            });

        }
    }
}
