package question1;

public class ReplierImpl extends Thread implements IReplier {
	private IReplier.MakeContent makeContent = new IReplier.MakeContent() {
		public String execute(String content) {
			// The default treatment replies with an unchanged copy of the content.
			return new String(content);
		}
	} ;
	private IChannel requestChannel;
	private IMessage messageReceived;
	private long timeout;

	public ReplierImpl(IChannel requestChannel, long timeout) {
		this.requestChannel = requestChannel;
		this.timeout = timeout;
		setPriority(MAX_PRIORITY);
		// The thread starts inside the constructor, at maximum priority.
		this.start();
	}

	public IMessage getTheLastMessageReceived() {
		return messageReceived;
	}

	public void setMakeContent(IReplier.MakeContent m) {
		this.makeContent = m;
	}
	
	
	public void run() {
		try {
			System.out.println("Replier "+" a démarré...");
			// The catch is outside the loop, so the first timeout ends this thread.
			while (true) {
				// attend de recevoir un nouveau message
				messageReceived = requestChannel.get(timeout);
				// Content must be a String for the cast. The reply is built with
				// Message(String), so it carries no reply channel and id -1.
				System.out.println("Reception de " + messageReceived);
				// le traite en fonction de sa spécialisation
				String result = makeContent.execute((String)messageReceived.getContent());
				// construit le message réponse
				IMessage returnMessage = new Message(result);
				// un réplieur ne peut pas répondre de manière synchrone
				// mais envoie la réponse sur le canal-réponse associé
				// au message reçu...
				messageReceived.getReplyChannel().put(returnMessage);
			}
		} catch (InterruptedException ie) {
			System.out.println("arrêt au délai de garde échu..");
		}
	}
}
