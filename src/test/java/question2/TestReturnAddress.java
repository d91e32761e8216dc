package question2;

import junit.framework.TestCase;

/**
 * TestCase de votre implémentation de approche de ReturnAddress en RMI.
 */
public class TestReturnAddress extends TestCase {

	/**
	 * JUnit 3 runs this method because its name starts with "test".
	 */
	public void testReturnAddressPattern() throws Exception {
	}
}
