/*
 * Spinner adapter for the player's channel picker that shows each ChannelModel as its channel
 * image. getView builds the closed spinner view. getDropDownView builds the list rows, which also
 * show an indicator on the last row only.
 */
package cat.ccma.tv3.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.livechannel.ChannelModel;

public class PlayerChannelSpinnerAdapter extends ArrayAdapter<ChannelModel> {

    public PlayerChannelSpinnerAdapter(Context context) {
        super(context, R.layout.player_spinner_item);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ChannelModel item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.player_spinner_item, parent, false);
        }

        ImageView image = convertView.findViewById(R.id.player_spinner_image);

        // The image is set only when getAraFem returns an object with a nonzero image id;
        // otherwise a recycled view keeps the image it already showed.
        if (item != null) {
            if (item.getAraFem() != null) {
                if (item.getAraFem().getChannelImage() != 0) {
                    image.setImageResource(item.getAraFem().getChannelImage());
                }
            }
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ChannelModel item = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.player_spinner_dropdown_item, parent, false);
        }

        ImageView image = convertView.findViewById(R.id.player_spinner_image);
        ImageView indicator = convertView.findViewById(R.id.player_spinner_indicator);

        if (item != null) {
            if (item.getAraFem() != null) {
                if (item.getAraFem().getChannelImage() != 0) {
                    image.setImageResource(item.getAraFem().getChannelImage());
                }
            }
        }

        // Example: with 4 channels only position 3 shows the indicator. Both visibilities are set
        // explicitly because rows are recycled.
        if (position == getCount() - 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }

        return convertView;
    }
}
