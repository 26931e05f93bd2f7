/*
 * Runs the clock through start, pause, restart and finish, reading its hh:mm:ss text by polling.
 */
package net.lorrolix.sudokuj.view.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RelojPanelTest {

	private final RelojPanel reloj = new RelojPanel();

	/** Polls the clock for up to ten seconds, as these machines are noisy. */
	private boolean llega(String valor) throws InterruptedException {
		// Polls at most 1000 times, 10 ms apart, which gives about ten seconds.
		for (int i = 0; i < 1000 && !valor.equals(reloj.getValue()); i++) {
			Thread.sleep(10);
		}
		return valor.equals(reloj.getValue());
	}

	@Test
	public void countsPausesAndRestarts() throws InterruptedException {
		reloj.startReloj();
		assertTrue(llega("00:00:02"));
		reloj.pausaReloj();
		// Sampling about a second after the pause means that both compared readings are taken
		// while the clock is stopped.
		Thread.sleep(1100);
		String pausado = reloj.getValue();
		Thread.sleep(2000);
		assertEquals(pausado, reloj.getValue());
		reloj.restartReloj();
		assertTrue(llega("00:00:00"));
		assertTrue(llega("00:00:01"));
		reloj.finalizeReloj();
	}
}
