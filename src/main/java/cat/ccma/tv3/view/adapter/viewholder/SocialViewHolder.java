/*
 * Holds one icon view per share destination of a social row, eight in all, each found by id once
 * when the holder is built. No listeners are set here, so callers attach them through these public
 * fields.
 */
package cat.ccma.tv3.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import cat.ccma.tv3.R;

/**
 * ViewHolder for the social share items
 */
public class SocialViewHolder extends BaseClickViewHolder {

    public ImageView ivShareUrl;
    public ImageView ivShareFacebook;
    public ImageView ivShareTwitter;
    public ImageView ivShareYoutube;
    public ImageView ivShareSpotify;
    public ImageView ivShareTelegram;
    public ImageView ivShareInstagram;
    public ImageView ivShareTiktok;

    /**
     * The lookups do not depend on each other; an id absent from the layout leaves only that field
     * null.
     */
    public SocialViewHolder(View itemView) {
        super(itemView);
        ivShareUrl = itemView.findViewById(R.id.ivShareUrl);
        ivShareFacebook = itemView.findViewById(R.id.ivShareFacebook);
        ivShareTwitter = itemView.findViewById(R.id.ivShareTwitter);
        ivShareYoutube = itemView.findViewById(R.id.ivShareYoutube);
        ivShareSpotify = itemView.findViewById(R.id.ivShareSpotify);
        ivShareTelegram = itemView.findViewById(R.id.ivShareTelegram);
        ivShareInstagram = itemView.findViewById(R.id.ivShareInstagram);
        ivShareTiktok = itemView.findViewById(R.id.ivShareTiktok);
    }
}
