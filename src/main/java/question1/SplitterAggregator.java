package question1;

import java.util.Arrays;
import java.util.Collections;

public class SplitterAggregator {
	private SplitterI<String> splitter;
	private AggregatorI aggregator;
	private CommandI command;
	
	public SplitterAggregator(SplitterI<String> splitter, AggregatorI aggregator) {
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
		// The splitter yields last-first and the aggregator keeps arrival order, so [a, b] is
		// stored as [b, a].
		for(String msg : splitter) {
			aggregator.send(msg);
			// commande appelée lorsqu'un message a été ajouté
			if(command != null)
				command.execute(msg);
		}
	}
	
	public String[] getMessages() throws Exception {
		// le lot est rendu dans l'ordre de son envoi
		String[] messages = aggregator.getMessages();
		Collections.reverse(Arrays.asList(messages));
		return messages;
	}
}
