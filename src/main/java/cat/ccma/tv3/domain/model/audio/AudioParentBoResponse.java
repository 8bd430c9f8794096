/*
 * Carries one page of AudioItemResponse entries with the paging counters paginaActual,
 * totalPagines and totalItems, all plain ints that start at 0 and are never checked against the
 * list size.
 */
package cat.ccma.tv3.domain.model.audio;

import java.util.ArrayList;
import java.util.List;

public class AudioParentBoResponse {

    private int paginaActual;
    private int totalPagines;
    private int totalItems;

    /**
     * Starts as an empty ArrayList, so the getter is non-null on a fresh object and returns the
     * live list; the setter replaces it by reference and accepts null.
     */
    private List<AudioItemResponse> audioItemResponseList = new ArrayList<>();

    public int getPaginaActual() {
        return paginaActual;
    }

    public void setPaginaActual(int paginaActual) {
        this.paginaActual = paginaActual;
    }

    public int getTotalPagines() {
        return totalPagines;
    }

    public void setTotalPagines(int totalPagines) {
        this.totalPagines = totalPagines;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public List<AudioItemResponse> getAudioItemResponseList() {
        return audioItemResponseList;
    }

	public void setAudioItemResponseList(List<AudioItemResponse> audioItemResponseList) {
		this.audioItemResponseList = audioItemResponseList;
	}

}
