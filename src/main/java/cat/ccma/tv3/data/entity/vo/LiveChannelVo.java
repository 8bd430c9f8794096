/*
 * Realm-persisted wrapper that gives an int id to an ordered list of ChannelVo objects.
 */
package cat.ccma.tv3.data.entity.vo;

import io.realm.RealmList;
import io.realm.RealmObject;

public class LiveChannelVo extends RealmObject {

  private int id;

  /**
   * RealmList keeps insertion order; on an unmanaged instance it is null until setChannelVos runs.
   */
  private RealmList<ChannelVo> channelVos;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public RealmList<ChannelVo> getChannelVos() {
    return channelVos;
  }

  public void setChannelVos(RealmList<ChannelVo> channelVos) {
    this.channelVos = channelVos;
  }
}
