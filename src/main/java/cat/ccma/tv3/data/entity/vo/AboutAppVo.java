/*
 * Realm-persisted record holding an int id and a description, exposed through plain getters and
 * setters.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmObject;

public class AboutAppVo extends RealmObject {

  /**
   * Must stay equal to the id field's name.
   */
  public static final String PARAM_ID = "id";

  private int id;

  private String description;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
