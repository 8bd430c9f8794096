/*
 * Holds a single RespostaModel under response, read and replaced through plain accessors.
 */
package cat.ccma.tv3.model.showinfo;

public class GenericResponseModel
{

	private RespostaModel response;

	public RespostaModel getResponse()
	{
		return response;
	}

	public void setResponse(RespostaModel response)
	{
		this.response = response;
	}
}
