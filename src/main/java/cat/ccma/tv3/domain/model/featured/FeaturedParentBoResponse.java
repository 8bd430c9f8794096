/*
 * Holds two MediaItem lists, featuredHomeItems and featuredLiveItems, plus int paging counters
 * that start at 0. Neither list is initialised, so both getters return null until set, and isEmpty
 * treats null the same as an empty list.
 */
package cat.ccma.tv3.domain.model.featured;

import cat.ccma.tv3.domain.model.generic.MediaItem;

import java.util.List;

public class FeaturedParentBoResponse {

    private int paginaActual;
    private int totalPagines;
    private int totalItems;

    private List<MediaItem> featuredHomeItems;
    private List<MediaItem> featuredLiveItems;

    public List<MediaItem> getFeaturedHomeItems() {
        return featuredHomeItems;
    }

    public void setFeaturedHomeItems(List<MediaItem> featuredHomeItems) {
        this.featuredHomeItems = featuredHomeItems;
    }

    public List<MediaItem> getFeaturedLiveItems() {
        return featuredLiveItems;
    }

    public void setFeaturedLiveItems(List<MediaItem> featuredLiveItems) {
        this.featuredLiveItems = featuredLiveItems;
    }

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

	/**
	 * True only when both lists are null or empty: home null and live holding one item gives
	 * false, while home empty and live null gives true. The paging counters are ignored, so
	 * totalItems of 5 with two empty lists still reads as empty.
	 */
	public boolean isEmpty() {
		return (featuredHomeItems == null || featuredHomeItems.isEmpty()) && (
				featuredLiveItems == null || featuredLiveItems.isEmpty());
	}
}
