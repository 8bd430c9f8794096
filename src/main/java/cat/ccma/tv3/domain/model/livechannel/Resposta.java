package cat.ccma.tv3.domain.model.livechannel;

/**
 * Body of the live-channel GenericResponse. It carries no fields.
 */
public class Resposta {
}
