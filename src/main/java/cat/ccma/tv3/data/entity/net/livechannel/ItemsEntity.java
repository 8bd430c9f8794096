package cat.ccma.tv3.data.entity.net.livechannel;

/**
 * The "items" object of the live-channel "resposta" envelope. Nothing reads its content.
 */
public class ItemsEntity {
}
