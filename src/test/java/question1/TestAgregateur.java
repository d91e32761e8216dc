/*
 * Checks, through thrown exceptions and returned arrays, how an aggregator built with a batch size
 * gathers messages. A batch can be read only once it is complete, and a full unread batch blocks
 * further receives and re-initialisation.
 */
package question1;

import junit.framework.TestCase;

public class TestAgregateur extends TestCase {

	public void testLotComplet() throws Exception {
		AgregateurI a = new Agregateur("a", 2);
		a.recevoir(new Message("zero"));
		try {
			a.lireMessages();
			fail("une exception est attendue ici ...");
		} catch (Exception e) {}
		a.recevoir(new Message("un"));
		try {
			a.recevoir(new Message("deux"));
			fail("une exception est attendue ici ...");
		} catch (Exception e) {}
		try {
			a.initialiser(1);
			fail("une exception est attendue ici ...");
		} catch (Exception e) {}
		// The batch comes back in arrival order, and reading it frees the aggregator for new
		// messages.
		Message[] lot = a.lireMessages();
		assertEquals(2, lot.length);
		assertEquals("zero", lot[0].contenu());
		assertEquals("un", lot[1].contenu());
	}

	public void testInitialiserViderAnnuler() throws Exception {
		AgregateurI a = new Agregateur("a", 2);
		a.recevoir(new Message("zero"));
		// le lot partiel est abandonné, un seul message est désormais attendu
		a.initialiser(1);
		a.recevoir(new Message("un"));
		assertEquals("un", a.lireMessages()[0].contenu());
		a.recevoir(new Message("deux"));
		// vider, like annuler below, drops the pending message, because the next read returns only
		// the following one.
		a.vider();
		a.recevoir(new Message("trois"));
		assertEquals("trois", a.lireMessages()[0].contenu());
		a.recevoir(new Message("quatre"));
		a.annuler();
		a.recevoir(new Message("cinq"));
		assertEquals("cinq", a.lireMessages()[0].contenu());
	}
}
