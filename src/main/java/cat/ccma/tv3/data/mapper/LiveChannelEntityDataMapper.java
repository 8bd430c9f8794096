/*
 * Maps the live-channel feed entity into the domain LiveChannel. It goes through each channel, the
 * channel's current and next Fem programme, and their images and song info. After Fem's own fields
 * are copied, the programme is handed to LiveChannelEntityDataMapperHelper. That helper may
 * overwrite the title, presenter and images when a song is playing. All steps return null for null
 * input.
 */
package cat.ccma.tv3.data.mapper;

import cat.ccma.tv3.data.entity.net.generic.ImatgeEntity;
import cat.ccma.tv3.data.entity.net.livechannel.ArasonaEntity;
import cat.ccma.tv3.data.entity.net.livechannel.ChannelEntity;
import cat.ccma.tv3.data.entity.net.livechannel.FemEntity;
import cat.ccma.tv3.data.entity.net.livechannel.LiveChannelEntity;
import cat.ccma.tv3.domain.model.livechannel.Arasona;
import cat.ccma.tv3.domain.model.livechannel.Channel;
import cat.ccma.tv3.domain.model.livechannel.Fem;
import cat.ccma.tv3.domain.model.livechannel.LiveChannel;

import java.util.ArrayList;
import java.util.List;

public class LiveChannelEntityDataMapper {
  /**
   * A null channel list stays null, while an empty one gives an empty list. Null channel entries
   * are kept as null Channels.
   */
  public LiveChannel transform(LiveChannelEntity liveChannelEntity) {
    LiveChannel liveChannel = null;
    if (liveChannelEntity != null) {
      liveChannel = new LiveChannel();
      ArrayList<Channel> channelList = null;
      if (liveChannelEntity.getChannelList() != null) {
        channelList = new ArrayList<>();
        for (ChannelEntity channelEntity : liveChannelEntity.getChannelList()) {
          channelList.add(transform(channelEntity));
        }
      }
      liveChannel.setChannelList(channelList);
    }
    return liveChannel;
  }

  /**
   * Each channel carries two programme slots, araFem and despresFem, and both go through the same
   * transformFem. Either slot can be null independently.
   */
  private Channel transform(ChannelEntity channelEntity) {
    Channel channel = null;
    if (channelEntity != null) {
      channel = new Channel();
      channel.setName(channelEntity.getName());
      channel.setAraFem(transformFem(channelEntity.getAraFem()));
      channel.setDespresFem(transformFem(channelEntity.getDespresFem()));
    }
    return channel;
  }

  /**
   * Copies every field straight across. The only nested conversions are the image list and
   * arasona.
   */
  private Fem transformFem(FemEntity femEntity) {
    Fem fem = null;
    if (femEntity != null) {
      fem = new Fem();
      fem.setCodiCanal(femEntity.getCodiCanal());
      fem.setCodiOp(femEntity.getCodiOp());
      fem.setCapitol(femEntity.getCapitol());
      fem.setGraella(femEntity.getGraella());
      fem.setCodiPrograma(femEntity.getCodiPrograma());
      fem.setTitolPrograma(femEntity.getTitolPrograma());
      fem.setTitolCapitol(femEntity.getTitolCapitol());
      fem.setTitolTdt(femEntity.getTitolTdt());
      fem.setSinopsi(femEntity.getSinopsi());
      fem.setStartTime(femEntity.getStartTime());
      fem.setEndTime(femEntity.getEndTime());
      fem.setDurada(femEntity.getDurada());
      fem.setDretsCat(femEntity.getDretsCat());
      fem.setDretsEsp(femEntity.getDretsEsp());
      fem.setDretsMon(femEntity.getDretsMon());
      fem.setTematica(femEntity.getTematica());
      fem.setCodiEtic(femEntity.getCodiEtic());
      fem.setDestacat(femEntity.getDestacat());
      fem.setDestacatText(femEntity.getDestacatText());
      fem.setDestacatImatge(femEntity.getDestacatImatge());
      fem.setHashTag(femEntity.getHashtag());
      fem.setCodiHashTag(femEntity.getCodiHashtag());
      fem.setAudioDescripcio(femEntity.getAudioDescripcio());
      fem.setSubtitulatCatala(femEntity.getSubtitulatCatala());
      fem.setSubtitulatVo(femEntity.getSubtitulatVo());
      fem.setIdPrograma(femEntity.getIdPrograma());
      fem.setPresentador(femEntity.getPresentador());
      fem.setProgramImageList(transform(femEntity.getImatgeList()));
      fem.setArasona(transform(femEntity.getArasona()));

      // Must run after the copy above: for a song entry it overwrites titolPrograma and
      // presentador. If it ran first, those two setters would undo its changes.
      LiveChannelEntityDataMapperHelper.transformNowPlaying(fem, femEntity);
    }
    return fem;
  }

  /**
   * Unlike the channel list, an empty image list returns null rather than an empty list. For
   * example, [] gives null and [img] gives [Imatge].
   */
  private List<cat.ccma.tv3.domain.model.generic.Imatge> transform(List<ImatgeEntity> imatgeEntityList) {
    List<cat.ccma.tv3.domain.model.generic.Imatge> imatgeList = null;
    if (imatgeEntityList != null && !imatgeEntityList.isEmpty()) {
      imatgeList = new ArrayList<>();
      for (ImatgeEntity imatgeEntity : imatgeEntityList) {
        imatgeList.add(transform(imatgeEntity));
      }
    }
    return imatgeList;
  }

  private cat.ccma.tv3.domain.model.generic.Imatge transform(ImatgeEntity imatgeEntity) {
    cat.ccma.tv3.domain.model.generic.Imatge imatge = null;
    if (imatgeEntity != null) {
      imatge = new cat.ccma.tv3.domain.model.generic.Imatge();
      imatge.setMida(imatgeEntity.getMida());
      imatge.setText(imatgeEntity.getText());
      imatge.setAlt(imatgeEntity.getAlt());
      imatge.setTipologia(imatgeEntity.getTipologia());
    }
    return imatge;
  }

  /**
   * The arasona image list follows the same empty-to-null rule as the programme images.
   */
  private Arasona transform(ArasonaEntity arasonaEntity) {
    Arasona arasona = null;
    if (arasonaEntity != null) {
      arasona = new Arasona();
      arasona.setCcmaarasona(arasonaEntity.getCcmaarasona());
      arasona.setArtist(arasonaEntity.getArtist());
      arasona.setAuthor(arasonaEntity.getAuthor());
      arasona.setTitle(arasonaEntity.getTitle());
      arasona.setFragment(arasonaEntity.getFragment());
      arasona.setFragmentObra(arasonaEntity.getFragmentObra());
      arasona.setImatgeList(transform(arasonaEntity.getImatgeList()));
    }
    return arasona;
  }
}
