/*
 * Carries a VideoItemModel and the nested models it refers to through an Android Parcel using the
 * Parceler runtime. writeToParcel and CREATOR each start a fresh IdentityCollection and then call
 * the static write or read. Those two methods must handle the same fields in the same order. Each
 * instance is identified by an int key written ahead of its fields. An instance seen again in the
 * same pass is written as its key alone and, on reading, resolved to the object already built.
 */
package cat.ccma.tv3.model.generic;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoItemModel$$Parcelable
    implements Parcelable, ParcelWrapper<cat.ccma.tv3.model.generic.VideoItemModel>
{

  /**
   * The wrapped instance. The constructor sets it when writing, CREATOR sets it after read, and
   * getParcel hands it back.
   */
  private cat.ccma.tv3.model.generic.VideoItemModel videoItemModel;

  public VideoItemModel$$Parcelable(cat.ccma.tv3.model.generic.VideoItemModel model)
  {
    videoItemModel = model;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    // A new IdentityCollection for each top-level write numbers identities from scratch, so keys
    // only mean something inside one parcel.
    write(videoItemModel, parcel, flags, new IdentityCollection());
  }

  public static void write(cat.ccma.tv3.model.generic.VideoItemModel model, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
  {
    int identity;
    // getKey gives -1 for an instance not yet written in this pass. Otherwise only the key is
    // written, so shared references and cycles are not written twice.
    identity = identityMap.getKey(model);
    if (identity != -1)
    {
      parcel.writeInt(identity);
    } else
    {
      // The key goes out before any field so that read can register the instance under it before
      // decoding nested objects.
      identity = identityMap.put(model);
      parcel.writeInt(identity);
      // The order from here on is the wire format, and read consumes exactly this sequence.
      // Adding, removing or reordering a field here needs the same change in read.
      parcel.writeString(model.getDataCaducitat());
      // A boolean becomes 1 or 0, and read treats only 1 as true.
      parcel.writeInt(model.isFeaturedVideo() ? 1 : 0);
      parcel.writeString(model.getSpmList());
      parcel.writeString(model.getCapitolTitol());
      parcel.writeString(model.getAvantitol());
      // Nested models go through their own writers with the same identityMap, so an object reached
      // from several fields keeps one key.
      cat.ccma.tv3.model.generic.BbandModel$$Parcelable.write(model.getBband(), parcel, flags, identityMap);
      cat.ccma.tv3.model.generic.PuidiomaModel$$Parcelable.write(model.getPuidioma(), parcel, flags, identityMap);
      parcel.writeString(model.getTipusContingut());
      // A nullable Integer takes a presence marker. Null writes only -1, while 7 writes 1 and then
      // 7.
      if (model.getProduccio() == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.getProduccio());
      }
      cat.ccma.tv3.model.generic.IdiomaModel$$Parcelable.write(model.getIdioma(), parcel, flags, identityMap);
      parcel.writeString(model.getFinestra());
      cat.ccma.tv3.model.generic.TargetsModel$$Parcelable.write(model.getTargets(), parcel, flags, identityMap);
      parcel.writeString(model.getUrl());
      parcel.writeInt(model.isLiveVideo() ? 1 : 0);
      if (model.getCapitol() == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.getCapitol());
      }
      cat.ccma.tv3.model.generic.GeolocalitzacioModel$$Parcelable.write(model.getGeolocalitzacio(), parcel, flags, identityMap);
      cat.ccma.tv3.model.generic.PucanalModel$$Parcelable.write(model.getPucanal(), parcel, flags, identityMap);
      cat.ccma.tv3.model.info.SubtitleModel$$Parcelable.write(model.getSubtitle(), parcel, flags, identityMap);
      parcel.writeInt(model.isLiveAudio() ? 1 : 0);
      parcel.writeInt(model.isFeaturedGeneric() ? 1 : 0);
      parcel.writeInt(model.isFeaturedContent() ? 1 : 0);
      if (model.getPosition() == null)
      {
        parcel.writeInt(-1);
      } else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.getPosition());
      }
      parcel.writeString(model.getDate());
      parcel.writeInt(model.isPerMesTard() ? 1 : 0);
      parcel.writeInt(model.isAd() ? 1 : 0);
      // The enum is stored by constant name, and null becomes a null string.
      cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom perMesTardFrom = model.getPerMesTardFrom();
      parcel.writeString(perMesTardFrom == null ? null : perMesTardFrom.name());
      parcel.writeString(model.getTitol());
      parcel.writeString(model.getPrograma());
      parcel.writeString(model.getEntradeta());
      parcel.writeString(model.getImatge());
      cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.write(model.getCodiEtic(), parcel, flags, identityMap);
      cat.ccma.tv3.model.generic.MrecModel$$Parcelable.write(model.getMrec(), parcel, flags, identityMap);
      parcel.writeString(model.getDomini());
      parcel.writeString(model.getDurada());
      parcel.writeString(model.getId());
      parcel.writeString(model.getListRecommended());
      parcel.writeString(model.getPermalink());
      parcel.writeInt(model.isFavorite() ? 1 : 0);
    }
  }

  @Override
  public cat.ccma.tv3.model.generic.VideoItemModel getParcel()
  {
    return videoItemModel;
  }

  public static final android.os.Parcelable.Creator<cat.ccma.tv3.model.generic.VideoItemModel$$Parcelable> CREATOR = new Creator<cat.ccma.tv3.model.generic.VideoItemModel$$Parcelable>()
  {


    public cat.ccma.tv3.model.generic.VideoItemModel$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      // Reading starts its own IdentityCollection, just as writeToParcel does, so keys resolve
      // only within this parcel.
      return new cat.ccma.tv3.model.generic.VideoItemModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public cat.ccma.tv3.model.generic.VideoItemModel$$Parcelable[] newArray(int size)
    {
      return new cat.ccma.tv3.model.generic.VideoItemModel$$Parcelable[size];
    }
  };

  public static cat.ccma.tv3.model.generic.VideoItemModel read(android.os.Parcel parcel, IdentityCollection identityMap)
  {
    // This int is either the key of an instance already read or the key of a new one whose fields
    // follow.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A reserved key belongs to an instance whose read has not finished. Meeting it again means
      // a loop, so a ParcelerRuntimeException is thrown instead of returning a half-built object.
      if (identityMap.isReserved(identity)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (cat.ccma.tv3.model.generic.VideoItemModel) identityMap.get(identity);
    }
    // The model is created and stored under a reservation before its fields are read, so nested
    // reads that point back to it can find it.
    int reservation = identityMap.reserve();
    cat.ccma.tv3.model.generic.VideoItemModel model = new cat.ccma.tv3.model.generic.VideoItemModel();
    identityMap.put(reservation, model);
    model.setDataCaducitat(parcel.readString());
    model.setFeaturedVideo(parcel.readInt() == 1);
    model.setSpmList(parcel.readString());
    model.setCapitolTitol(parcel.readString());
    model.setAvantitol(parcel.readString());
    model.setBband(cat.ccma.tv3.model.generic.BbandModel$$Parcelable.read(parcel, identityMap));
    model.setPuidioma(cat.ccma.tv3.model.generic.PuidiomaModel$$Parcelable.read(parcel, identityMap));
    model.setTipusContingut(parcel.readString());
    // Operands evaluate left to right. The first readInt takes the marker, and only a non-negative
    // marker consumes a second int. A -1 uses up one int, which matches write.
    model.setProduccio(
      parcel.readInt() < 0
        ? null
        : parcel.readInt()
    );
    model.setIdioma(cat.ccma.tv3.model.generic.IdiomaModel$$Parcelable.read(parcel, identityMap));
    model.setFinestra(parcel.readString());
    model.setTargets(cat.ccma.tv3.model.generic.TargetsModel$$Parcelable.read(parcel, identityMap));
    model.setUrl(parcel.readString());
    model.setLiveVideo(parcel.readInt() == 1);
    model.setCapitol(
      parcel.readInt() < 0
        ? null
        : parcel.readInt()
    );
    model.setGeolocalitzacio(cat.ccma.tv3.model.generic.GeolocalitzacioModel$$Parcelable.read(parcel, identityMap));
    model.setPucanal(cat.ccma.tv3.model.generic.PucanalModel$$Parcelable.read(parcel, identityMap));
    model.setSubtitle(cat.ccma.tv3.model.info.SubtitleModel$$Parcelable.read(parcel, identityMap));
    model.setLiveAudio(parcel.readInt() == 1);
    model.setFeaturedGeneric(parcel.readInt() == 1);
    model.setFeaturedContent(parcel.readInt() == 1);
    model.setPosition(
      parcel.readInt() < 0
        ? null
        : parcel.readInt()
    );
    model.setDate(parcel.readString());
    model.setPerMesTard(parcel.readInt() == 1);
    model.setAd(parcel.readInt() == 1);
    String perMesTardFromName = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name is not a constant of
    // PerMesTardFrom.
    model.setPerMesTardFrom(perMesTardFromName == null ? null : (cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom) Enum.valueOf(cat.ccma.tv3.presenter.PerMesTardPresenter.PerMesTardFrom.class, perMesTardFromName));
    model.setTitol(parcel.readString());
    model.setPrograma(parcel.readString());
    model.setEntradeta(parcel.readString());
    model.setImatge(parcel.readString());
    model.setCodiEtic(cat.ccma.tv3.model.generic.CodiEticModel$$Parcelable.read(parcel, identityMap));
    model.setMrec(cat.ccma.tv3.model.generic.MrecModel$$Parcelable.read(parcel, identityMap));
    model.setDomini(parcel.readString());
    model.setDurada(parcel.readString());
    model.setId(parcel.readString());
    model.setListRecommended(parcel.readString());
    model.setPermalink(parcel.readString());
    model.setFavorite(parcel.readInt() == 1);
    // Registers the finished model under the key read at the start.
    identityMap.put(identity, model);
    return model;
  }

  @Override
  public int describeContents()
  {
    // Returns 0, so the parcel is not flagged as holding file descriptors.
    return 0;
  }
}
