/*
 * Callback taking one message string; SplitterAggregator calls it after each aggregated message.
 */
package question1;

public interface CommandI {
	public void execute(String message);
}
