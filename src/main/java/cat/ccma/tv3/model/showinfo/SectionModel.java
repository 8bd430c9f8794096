/*
 * Describes a section by id, nom, urlPodcast, tipologia, ordre and a SectionType, on top of
 * GenericItemModel, whose id accessors it overrides. The BEAN mode lets SectionModel$$Parcelable
 * copy it through getters and setters. Its constructors fill only some of the fields and leave the
 * rest null.
 */
package cat.ccma.tv3.model.showinfo;

import cat.ccma.tv3.model.enums.SectionType;
import cat.ccma.tv3.model.generic.GenericItemModel;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class SectionModel extends GenericItemModel
{
	private String id;
	private String nom;
	private String urlPodcast;
	private String tipologia;
	private String ordre;
	private SectionType sectionType;

	/**
	 * Needed by SectionModel$$Parcelable.read, which builds an empty instance and then calls the
	 * setters.
	 */
	public SectionModel()
	{
	}

	public SectionModel(String id)
	{
		this.id = id;
	}

	/**
	 * Only id, nom and sectionType are set here, and urlPodcast, tipologia and ordre stay null.
	 */
	public SectionModel(String id, String nom, SectionType sectionType)
	{
		this.id = id;
		this.nom = nom;
		this.sectionType = sectionType;
	}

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

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getUrlPodcast()
	{
		return urlPodcast;
	}

	public void setUrlPodcast(String urlPodcast)
	{
		this.urlPodcast = urlPodcast;
	}

	public String getTipologia()
	{
		return tipologia;
	}

	public void setTipologia(String tipologia)
	{
		this.tipologia = tipologia;
	}

	public String getOrdre()
	{
		return ordre;
	}

	public void setOrdre(String ordre)
	{
		this.ordre = ordre;
	}

	public SectionType getSectionType()
	{
		return sectionType;
	}

	public void setSectionType(SectionType sectionType)
	{
		this.sectionType = sectionType;
	}
}
