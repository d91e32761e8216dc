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
		// Set before the splitter takes the batch. It fails if the aggregator still holds
		// messages, and the splitter is then left untouched.
		aggregator.setSize(messagesArray.length);
		splitter.send(messagesArray);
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
