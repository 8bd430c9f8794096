/*
 * Holds one podcast entry as plain bean properties on top of GenericItemModel, several of them
 * overriding that class's accessors for id, domini, titol, codiEtic and imatge. The BEAN
 * serialization mode makes PodcastItemModel$$Parcelable copy it only through getters and setters,
 * together with inherited properties such as date, mrec and favorite. Any new property needs both
 * accessors and matching write and read steps.
 */
package cat.ccma.tv3.model.podcast;

import cat.ccma.tv3.model.generic.BbandModel;
import cat.ccma.tv3.model.generic.CodiEticModel;
import cat.ccma.tv3.model.generic.GenericItemModel;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class PodcastItemModel extends GenericItemModel
{
	private String id;
	private BbandModel bband;
	private String lletra;
	private String domini;
	private String titol;
	private String urlItunes;
	private String urlPodcast;
	private String nombonic;
	private CodiEticModel codiEtic;
	private String imatge;
	/**
	 * May be null; the parcel wrapper keeps null apart from an empty list.
	 */
	private List<SeccioPodcastModel> seccions;

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public void setId(String id)
	{
		this.id = id;
	}

	public BbandModel getBband()
	{
		return bband;
	}

	public void setBband(BbandModel bband)
	{
		this.bband = bband;
	}

	public String getLletra()
	{
		return lletra;
	}

	public void setLletra(String lletra)
	{
		this.lletra = lletra;
	}

	@Override
	public String getDomini()
	{
		return domini;
	}

	@Override
	public void setDomini(String domini)
	{
		this.domini = domini;
	}

	@Override
	public String getTitol()
	{
		return titol;
	}

	@Override
	public void setTitol(String titol)
	{
		this.titol = titol;
	}

	public String getUrlItunes()
	{
		return urlItunes;
	}

	public void setUrlItunes(String urlItunes)
	{
		this.urlItunes = urlItunes;
	}

	public String getUrlPodcast()
	{
		return urlPodcast;
	}

	public void setUrlPodcast(String urlPodcast)
	{
		this.urlPodcast = urlPodcast;
	}

	public String getNombonic()
	{
		return nombonic;
	}

	public void setNombonic(String nombonic)
	{
		this.nombonic = nombonic;
	}

	@Override
	public CodiEticModel getCodiEtic()
	{
		return codiEtic;
	}

	@Override
	public void setCodiEtic(CodiEticModel codiEtic)
	{
		this.codiEtic = codiEtic;
	}

	@Override
	public String getImatge()
	{
		return imatge;
	}

	@Override
	public void setImatge(String imatge)
	{
		this.imatge = imatge;
	}

	public List<SeccioPodcastModel> getSeccions()
	{
		return seccions;
	}

	/**
	 * Stores the caller's list as it is, so later changes made through that reference show up
	 * here.
	 */
	public void setSeccions(List<SeccioPodcastModel> seccions)
	{
		this.seccions = seccions;
	}
}
