package question1;

/**
 * Gives the message most recently taken from the request channel.
 */
public interface IReplier {
	public IMessage getTheLastMessageReceived();

	// le traitement appliqué par un réplieur au contenu de chaque requête
	public interface MakeContent {
		public String execute(String content);
	}
}
