/*
 * Realm-persisted record of text fields plus a list of ImatgeVo objects, linked from FemVo through
 * its arasona field. The class only stores and returns values, with no validation.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ArasonaVo extends RealmObject {

  private String title;
  private String ccmaarasona;
  private String artist;
  private String author;
  private String fragment;
  private String fragmentObra;
  /**
   * Linked ImatgeVo rows; on an unmanaged instance this stays null until setImatges is called, so
   * check for null before iterating.
   */
  private RealmList<ImatgeVo> imatges;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getCcmaarasona() {
    return ccmaarasona;
  }

  public void setCcmaarasona(String ccmaarasona) {
    this.ccmaarasona = ccmaarasona;
  }

  public String getArtist() {
    return artist;
  }

  public void setArtist(String artist) {
    this.artist = artist;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getFragment() {
    return fragment;
  }

  public void setFragment(String fragment) {
    this.fragment = fragment;
  }

  public String getFragmentObra() {
    return fragmentObra;
  }

  public void setFragmentObra(String fragmentObra) {
    this.fragmentObra = fragmentObra;
  }

  public RealmList<ImatgeVo> getImatges() {
    return imatges;
  }

  /**
   * On a managed object this replaces the stored links, which Realm allows only inside a write
   * transaction.
   */
  public void setImatges(RealmList<ImatgeVo> imatges) {
    this.imatges = imatges;
  }
}
