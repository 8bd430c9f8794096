/*
 * Declares paired get/set accessors for an int id and a RealmList of ChannelVo objects.
 */
package io.realm;

import cat.ccma.tv3.data.entity.vo.ChannelVo;

public interface LiveChannelVoRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public RealmList<ChannelVo> realmGet$channelVos();
    public void realmSet$channelVos(RealmList<ChannelVo> value);
}
