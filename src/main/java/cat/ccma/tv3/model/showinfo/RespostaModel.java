package cat.ccma.tv3.model.showinfo;

public class RespostaModel
{

	private String status;
	private ShowInfoModel showInfo;

	public void setStatus(String status)
	{
		this.status = status;
	}

	public ShowInfoModel getShowInfo()
	{
		return showInfo;
	}

	public void setShowInfo(ShowInfoModel showInfo)
	{
		this.showInfo = showInfo;
	}
}
