/*
 * A seven-string BEAN bean for one podcast section row. SeccioPodcastModel$$Parcelable builds it
 * with the implicit no-argument constructor and fills it through these setters in field order,
 * from id to parentLletra.
 */
package cat.ccma.tv3.model.podcast;

import org.parceler.Parcel;

/**
 * A podcast section row. parentTitle and parentLletra are those of the podcast it hangs
 * from, so the row files under the same index letter.
 */
@Parcel(Parcel.Serialization.BEAN)
public class SeccioPodcastModel
{

	/**
	 * Nothing here checks id or any other field; null values pass through, and the parcel wrapper
	 * writes null strings unchanged.
	 */
	private String id;
	private String desc;
	private String nom;
	private String tipologia;
	private String urlPodcast;
	/**
	 * Copied from the parent podcast rather than the section, so every section of one podcast
	 * carries the same parentTitle and parentLletra.
	 */
	private String parentTitle;
	private String parentLletra;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getTipologia()
	{
		return tipologia;
	}

	public void setTipologia(String tipologia)
	{
		this.tipologia = tipologia;
	}

	public String getUrlPodcast()
	{
		return urlPodcast;
	}

	public void setUrlPodcast(String urlPodcast)
	{
		this.urlPodcast = urlPodcast;
	}

	public String getParentTitle()
	{
		return parentTitle;
	}

	public void setParentTitle(String parentTitle)
	{
		this.parentTitle = parentTitle;
	}

	public String getParentLletra()
	{
		return parentLletra;
	}

	public void setParentLletra(String parentLletra)
	{
		this.parentLletra = parentLletra;
	}
}
