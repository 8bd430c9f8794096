/*
 * Keeps one process-wide list of favorite items and a set of their ids, both reached through
 * getInstance. The add and remove methods update the two collections together so that they stay in
 * step.
 */
package cat.ccma.tv3.model;

import cat.ccma.tv3.model.generic.GenericItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FavoriteListSingleton {

    private static FavoriteListSingleton mInstance;
    private List<GenericItemModel> favorites = new ArrayList<>();
    private HashSet<String> favoriteIds = new HashSet<>();

    private FavoriteListSingleton() {

    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static FavoriteListSingleton getInstance() {
        if (mInstance == null) {
            mInstance = new FavoriteListSingleton();
        }
        return mInstance;
    }


    /**
     * Returns a new reversed copy, so the item added last comes first. For example, after adding
     * A, B and C it returns C, B, A. Reordering the copy leaves the stored order untouched.
     */
    public List<GenericItemModel> getFavorites() {
        List<GenericItemModel> reversedList = new ArrayList<>(favorites);
        Collections.reverse(reversedList);
        return reversedList;
    }

    public void addFavorite(GenericItemModel favorite) {
        if (favorite != null) {
            favorite.setFavorite(true);
            favoriteIds.add(favorite.getId());
            favorites.add(favorite);
        }
    }

    /**
     * Unlike addFavorite, this leaves each item's favorite flag as it is and ignores a null list.
     * The list keeps duplicates, while the id set holds each id once.
     */
    public void addVideosFavorites(List<GenericItemModel> videosFavorites) {
        if (videosFavorites != null) {
            for (GenericItemModel video : videosFavorites) {
                favoriteIds.add(video.getId());
            }
            favorites.addAll(videosFavorites);
        }
    }

    public void removeAllVideosFavorites() {
        favoriteIds.clear();
        favorites.clear();
    }


    /**
     * List.remove drops only the first element equal to video, and then its id is removed.
     */
    public void removeVideoFavorite(GenericItemModel video) {
        video.setFavorite(false);
        favorites.remove(video);
        favoriteIds.remove(video.getId());
    }
}
