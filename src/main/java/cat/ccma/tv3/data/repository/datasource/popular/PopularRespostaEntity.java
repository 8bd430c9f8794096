/*
 * Models the body of a popular-audio reply as Gson maps it: status and request metadata as plain
 * strings plus one nested items block, each bound to the key in its annotation. The accessors only
 * read or replace fields, and absent keys leave them null.
 */
package cat.ccma.tv3.data.repository.datasource.popular;

import com.google.gson.annotations.SerializedName;

public class PopularRespostaEntity {

  /**
   * Status stays raw text; this class does not interpret it, so callers decide what counts as
   * success.
   */
  @SerializedName("status") private String status;

  @SerializedName("domain") private String domain;

  @SerializedName("subtype") private String subtype;

  @SerializedName("item") private String item;

  @SerializedName("task_path_id") private String taskPathId;

  @SerializedName("execution_id") private String executionId;

  /**
   * The only nested object here; it is null when the reply has no items key, so check it before
   * reading it.
   */
  @SerializedName("items") private PopularItemsEntity items;

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public String getSubtype() {
    return subtype;
  }

  public void setSubtype(String subtype) {
    this.subtype = subtype;
  }

  public String getItem() {
    return item;
  }

  public void setItem(String item) {
    this.item = item;
  }

  public String getTaskPathId() {
    return taskPathId;
  }

  public void setTaskPathId(String taskPathId) {
    this.taskPathId = taskPathId;
  }

  public String getExecutionId() {
    return executionId;
  }

  public void setExecutionId(String executionId) {
    this.executionId = executionId;
  }

  public PopularItemsEntity getItems() {
    return items;
  }

  public void setItems(PopularItemsEntity items) {
    this.items = items;
  }
}
