/*
 * Pulls a program name as a plain string out of several source types. Audio and featured responses
 * take it from the description of their Programa object, and video responses and models already
 * hold it as a string. Each overload returns null when its input or the program part is missing.
 */
package cat.ccma.tv3.mapper;

import cat.ccma.tv3.domain.model.audio.AudioItemResponse;
import cat.ccma.tv3.domain.model.featured.FeaturedContentItemResponse;
import cat.ccma.tv3.domain.model.generic.MediaItem;
import cat.ccma.tv3.domain.model.generic.Programa;
import cat.ccma.tv3.domain.model.generic.Programes;
import cat.ccma.tv3.domain.model.video.VideoItemBoResponse;
import cat.ccma.tv3.model.generic.VideoItemModel;

public class ProgramModelDataMapper {

    public String transform(AudioItemResponse audioItemResponse) {
        String program = null;

        if (audioItemResponse != null && audioItemResponse.getPrograma() != null) {
            program = audioItemResponse.getPrograma().getDesc();
        }

        return program;
    }

    public String transform(FeaturedContentItemResponse featuredContentItemResponse) {
        String program = null;

        if (featuredContentItemResponse != null && featuredContentItemResponse.getPrograma() != null) {
            program = featuredContentItemResponse.getPrograma().getDesc();
        }

        return program;
    }

    public String transform(VideoItemBoResponse videoItemBoResponse) {
        String program = null;

        if (videoItemBoResponse != null) {
            program = videoItemBoResponse.getPrograma();
        }

        return program;
    }

    public String transform(VideoItemModel videoItemModel) {
        String program = null;

        if (videoItemModel != null) {
            program = videoItemModel.getPrograma();
        }

        return program;
    }

    /**
     * Unlike the other overloads, mediaItem itself is not checked for null. A Programes object
     * takes priority over the plain programa string even when its list is null or empty, and then
     * null is returned with no fallback. For example, an empty list together with programa X gives
     * null.
     */
    public String transform(MediaItem mediaItem) {
        String program = null;
        Programes programes = mediaItem.getProgrames();

        if (programes != null) {
            if (programes.getProgramaList() != null && !programes.getProgramaList().isEmpty()) {
                // Only the first program's description is used, and any others are ignored.
                Programa programa = programes.getProgramaList().get(0);
                program = programa.getDesc();
            }

        } else if (mediaItem.getPrograma() != null) {
            program = mediaItem.getPrograma();
        }
        return program;
    }
}
