/*
 * Copies playlist metadata from the JSON in a fixed order; the first missing or mistyped key ends
 * parsing, leaving that field and all later ones at null, false or 0. For example, a missing
 * "isLive" leaves isLive false and tipusContingut through format null.
 */
package cat.tv3.mvp.players.playlist;

import org.json.JSONException;
import org.json.JSONObject;

public class MVPPlaylistInfo {

  public String data, categoriaTematica, promo, tipusContingut, emissora, categoriaRanking, format;
  public boolean isLive;
  public int idInt;

  public MVPPlaylistInfo(JSONObject playlist) {
    try {
      this.data = playlist.getString("data");
      this.categoriaTematica = playlist.getString("categoriaTematica");
      this.promo = playlist.getString("promo");
      this.isLive = playlist.getBoolean("isLive");
      this.tipusContingut = playlist.getString("tipusContingut");
      this.emissora = playlist.getString("emissora");
      this.idInt = playlist.getInt("idInt");
      this.categoriaRanking = playlist.getString("categoriaRanking");
      this.format = playlist.getString("format");
    } catch (JSONException ignored) {
    }
  }
}
