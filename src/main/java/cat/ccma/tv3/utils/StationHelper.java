/*
 * Maps radio channel ids to drawables, string resources, colours and logos, and chooses which
 * program fields to show for a live channel based on its Arasona data. The id constants are the
 * shared vocabulary. Each switch sends unmatched ids to a fallback: the cr resources for the icon
 * and name lookups, and the exclusiu resources for the colours and logos. The FemModel methods
 * form a chain: the top three choose between Arasona and plain program fields, and the helpers
 * under them choose the Arasona field by channel.
 */
package cat.ccma.tv3.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cat.ccma.tv3.R;
import cat.ccma.tv3.model.audio.EmissoraModel;
import cat.ccma.tv3.model.livechannel.FemModel;

import java.util.List;

public class StationHelper {

    public static final String CATRADIO_CHANNEL_ID = "cr";
    public static final String CATINFO_CHANNEL_ID = "ci";
    public static final String ICAT_CHANNEL_ID = "ic";
    public static final String CATMUSICA_CHANNEL_ID = "cm";
    public static final String CR_OCASIONAL = "cr_ocasional";

    /**
     * A switch on a String throws NullPointerException for a null id; any other unknown id gets
     * the cr drawable, as cr itself does.
     */
    public static int getResourceIdFromChannelId(String channelId) {
        int resourceId;
        switch (channelId) {
            case CATINFO_CHANNEL_ID:
                resourceId = R.drawable.ic_directecatinfo;
                break;
            case ICAT_CHANNEL_ID:
                resourceId = R.drawable.ic_directeicat;
                break;
            case CATMUSICA_CHANNEL_ID:
                resourceId = R.drawable.ic_directecatmusica;
                break;
            case CR_OCASIONAL:
                resourceId = R.drawable.ic_directexclusiuinternet;
                break;
            case CATRADIO_CHANNEL_ID:
            default:
                resourceId = R.drawable.ic_directecatradio;
                break;
        }
        return resourceId;
    }

    /**
     * Same mapping and fallback as getResourceIdFromChannelId, but to station name strings.
     */
    public static int getStringIdFromChannelId(String channelId) {
        int resourceId;
        switch (channelId) {
            case CATINFO_CHANNEL_ID:
                resourceId = R.string.station_ci;
                break;
            case ICAT_CHANNEL_ID:
                resourceId = R.string.station_ic;
                break;
            case CATMUSICA_CHANNEL_ID:
                resourceId = R.string.station_cm;
                break;
            case CR_OCASIONAL:
                resourceId = R.string.station_exclusiuInternet;
                break;
            case CATRADIO_CHANNEL_ID:
            default:
                resourceId = R.string.station_cr;
                break;
        }
        return resourceId;
    }

    /**
     * The channel id is passed as the format argument of the statics_default_image string.
     */
    public static String getChannelDefaultImageResource(Context context, String channelId){
        return context.getString(R.string.statics_default_image, channelId);
    }

    public static String getChannelLongImageResource(Context context, String channelId) {
        return context.getString(R.string.statics_long_image, channelId);
    }

    /**
     * With major false the background is cleared by passing 0, and channel is not read, so a null
     * channel throws only when major is true.
     */
    public static void setChannelBackgroundColor(ImageView img, String channel, boolean major) {
        if (major){
            switch (channel) {
                case CATRADIO_CHANNEL_ID:
                    img.setBackgroundResource(R.color.channel_background_catradio);
                    break;
                case ICAT_CHANNEL_ID:
                    img.setBackgroundResource(R.color.channel_background_icat);
                    break;
                case CATINFO_CHANNEL_ID:
                    img.setBackgroundResource(R.color.channel_background_catinformacio);
                    break;
                case CATMUSICA_CHANNEL_ID:
                    img.setBackgroundResource(R.color.channel_background_catmusica);
                    break;
                default:
                    img.setBackgroundResource(R.color.channel_background_exclusiu);
                    break;
            }
        } else {
            img.setBackgroundResource(0);
        }
    }

    /**
     * Each emissora in the list sets the colour in turn, so the last element's id decides the
     * final colour; for example [ci, cm] ends with the cm colour. A null or empty list gives the
     * cr colour.
     */
    public static void setAudioTitleColor(Context context, TextView title, List<EmissoraModel> livePearlsEmissora) {
        if (livePearlsEmissora != null && !livePearlsEmissora.isEmpty()){
            for (EmissoraModel emissora : livePearlsEmissora){
                switch (emissora.getId()) {
                    case CATINFO_CHANNEL_ID:
                        title.setTextColor(ContextCompat.getColor(context, R.color.channel_background_catinformacio));
                        break;
                    case ICAT_CHANNEL_ID:
                        title.setTextColor(ContextCompat.getColor(context, R.color.channel_background_icat));
                        break;
                    case CATRADIO_CHANNEL_ID:
                        title.setTextColor(ContextCompat.getColor(context, R.color.channel_background_catradio));
                        break;
                    case CATMUSICA_CHANNEL_ID:
                        title.setTextColor(ContextCompat.getColor(context, R.color.channel_background_catmusica));
                        break;
                    default:
                        title.setTextColor(ContextCompat.getColor(context, R.color.channel_background_exclusiu));
                        break;
                }
            }
        }else{
            title.setTextColor(ContextCompat.getColor(context, R.color.channel_background_catradio));
        }
    }

    /**
     * Only cr, ci and cm have a distinct image when hasArasona is true; ic gets the same logo
     * either way, and any other id gets ic_exclusiu_internet_color.
     */
    public static void setExpandedPlayerChannelIcon(ImageView img, String channel, boolean hasArasona) {
        switch (channel) {
            case CATRADIO_CHANNEL_ID:
                if (hasArasona) {
                    img.setImageResource(R.drawable.logo_catradio_selected);
                } else {
                    img.setImageResource(R.drawable.logo_catradio_blanco);
                }
                break;
            case ICAT_CHANNEL_ID:
                img.setImageResource(R.drawable.logo_icat_blanco);
                break;
            case CATINFO_CHANNEL_ID:
                if (hasArasona) {
                    img.setImageResource(R.drawable.logo_catinfo_selected);
                } else {
                    img.setImageResource(R.drawable.logo_catinfo_blanco);
                }
                break;
            case CATMUSICA_CHANNEL_ID:
                if (hasArasona) {
                    img.setImageResource(R.drawable.logo_catmusica_selected);
                } else {
                    img.setImageResource(R.drawable.logo_catmusica_blanco);
                }
                break;
            default:
                img.setImageResource(R.drawable.ic_exclusiu_internet_color);
                break;
        }
    }

    /**
     * The Arasona art is used only when the Arasona object exists and reports hasArasona,
     * otherwise the program's own art; the next two methods apply the same test.
     */
    public static String getProgramImageFromArafem(FemModel femModel) {
        return (femModel.getArasona() != null && femModel.getArasona().hasArasona()) ?
                femModel.getArasona().getProgramArt()
                : femModel.getProgramArt();
    }

    public static String getProgramTitleFromArafem(FemModel femModel) {
        return (femModel.getArasona() != null && femModel.getArasona().hasArasona()) ?
                getTitleOrFragmentFromArasona(femModel)
                : femModel.getTitolPrograma();
    }

    public static String getProgramArtistFromArafem(FemModel femModel) {
        return (femModel.getArasona() != null && femModel.getArasona().hasArasona()) ?
                getArtistOrAuthorFromArasona(femModel)
                : femModel.getPresentador();
    }

    /**
     * For the cm channel the author is returned, for the others the artist; getArasona must be
     * non-null, which the callers above check.
     */
    public static String getArtistOrAuthorFromArasona(FemModel femModel) {
        return isCatRadioMusicChannel(femModel) ? femModel.getArasona().getAuthor()
                : femModel.getArasona().getArtist();
    }

    /**
     * For cm it uses the fragment choice below; for other channels, the plain title.
     */
    public static String getTitleOrFragmentFromArasona(FemModel femModel) {
        return isCatRadioMusicChannel(femModel) ? getFragmentOrFragmentObraFromArasona(femModel) :
                femModel.getArasona().getTitle();
    }

    /**
     * fragmentObra wins when non-empty, otherwise fragment, which may itself be empty or null.
     */
    public static String getFragmentOrFragmentObraFromArasona(FemModel femModel) {
        return !TextUtils.isEmpty(femModel.getArasona().getFragmentObra()) ? femModel.getArasona().getFragmentObra()
                : femModel.getArasona().getFragment();
    }

    /**
     * TextUtils.equals is null-safe, so a missing channel code just gives false.
     */
    public static boolean isCatRadioMusicChannel(FemModel femModel) {
        return TextUtils.equals(femModel.getCodiCanal(), CATMUSICA_CHANNEL_ID);
    }
}
