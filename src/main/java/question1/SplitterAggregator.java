package question1;

public class SplitterAggregator {
	private SplitterI splitter;
	private AggregatorI aggregator;
	private CommandI command;
	
	public SplitterAggregator(SplitterI splitter, AggregatorI aggregator) {
		this.splitter = splitter;
		this.aggregator = aggregator;
	}
	
	public void setCommand(CommandI command) {
		this.command = command;
	}
	
	public void send(String[] messagesArray) throws Exception {
		splitter.send(messagesArray);
		// Set only after the splitter accepts the batch. It fails if the aggregator still holds
		// messages.
		aggregator.setSize(messagesArray.length);
		// The splitter yields last-first and the aggregator inserts at the head, so [a, b] is
		// stored as [a, b].
		for(String msg : splitter) {
			aggregator.send(msg);
			// commande appelée lorsqu'un message a été ajouté
			if(command != null)
				command.execute(msg);
		}
	}
	
	public String[] getMessages() throws Exception {
		return aggregator.getMessages();
	}
}
