/*
 * Tests the board panel without showing a window, taking each cell from the panel's components and
 * firing synthetic mouse and key events straight into that cell's own listeners. Each test gets a
 * fresh panel from the field and starts it with nuevoJuego or reiniciarActual before touching
 * cells. A cell counts as selected when its background is light gray.
 */
package net.lorrolix.sudokuj.view.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import net.lorrolix.sudokuj.view.misc.MatrizVisual;

import org.junit.Test;

/**
 * Drives the board as the main window does: a new JuegoPanel, its cells clicked and typed into
 * through their own listeners.
 */
public class JuegoPanelTest {

	private final JuegoPanel panel = new JuegoPanel();

	private Posicion celda(int fila, int columna) {
		// Assumes the first 81 components are the cells in row-major order, so (4,4) is component
		// 40.
		return (Posicion) panel.getComponent(fila * 9 + columna);
	}

	private void click(Posicion celda) {
		// Only the first mouse listener receives this single click at (5,5).
		celda.getMouseListeners()[0].mouseClicked(new MouseEvent(celda, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
	}

	private void teclear(Posicion celda, char tecla) {
		KeyEvent e = new KeyEvent(celda, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, tecla);
		for (KeyListener l : celda.getKeyListeners()) {
			l.keyTyped(e);
		}
	}

	private void flecha(Posicion celda, int codigo) {
		// Arrow keys go through keyReleased with a key code, while digits go through keyTyped with
		// a character.
		KeyEvent e = new KeyEvent(celda, KeyEvent.KEY_RELEASED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : celda.getKeyListeners()) {
			l.keyReleased(e);
		}
	}

	private boolean seleccionada(int fila, int columna) {
		return celda(fila, columna).getBackground().equals(Color.lightGray);
	}

	/** Types a complete valid board into every open cell; (0,0) gets valor0 instead. */
	private void teclearTablero(char valor0) {
		for (int f = 0; f < 9; f++) {
			for (int c = 0; c < 9; c++) {
				// Cell (f,c) gets 1 + (3*(f%3) + f/3 + c) % 9, so row 0 is 1..9 and row 1 starts
				// at 4. The row offsets 0,3,6,1,4,7,2,5,8 are all different, so every row, column
				// and box holds each digit once, and (0,0) gets '1'.
				teclear(celda(f, c), (char) ('1' + (f % 3 * 3 + f / 3 + c) % 9));
			}
		}
		// '1' keeps the board solved, '2' repeats the 2 at (0,1), and ' ' leaves the cell empty.
		teclear(celda(0, 0), valor0);
	}

	@Test
	public void nuevoJuegoLocksValidCluesAndBlanksTheRest() {
		panel.nuevoJuego(JuegoPanel.Dificultad.FACIL);
		Set<String> vistos = new HashSet<String>();
		int pistas = 0;
		for (int f = 0; f < 9; f++) {
			for (int c = 0; c < 9; c++) {
				Posicion p = celda(f, c);
				if (p.getReadOnly()) {
					pistas++;
					int v = p.getValue();
					assertTrue(v >= 1 && v <= 9);
					// Set.add returns false on a repeat, so a digit seen twice in a row, column or
					// box fails the test.
					assertTrue(vistos.add("f" + f + v) && vistos.add("c" + c + v) && vistos.add("b" + f / 3 + c / 3 + v));
					// Types a different digit (9 becomes 1), and the clue must keep its value.
					teclear(p, (char) ('0' + v % 9 + 1));
					assertEquals(v, p.getValue());
				} else {
					assertEquals("", p.getText());
					teclear(p, '5');
					assertEquals("5", p.getText());
				}
			}
		}
		assertTrue(pistas > 0 && pistas <= 32);
	}

	@Test
	public void ubicarFillsACompleteValidBoard() {
		MatrizVisual matriz = new MatrizVisual(9, 9);
		matriz.init(panel);
		matriz.reiniciar(Boolean.TRUE);
		// The solver starts at the first cell of a board reset with TRUE, and the board it fills
		// must pass validation.
		assertTrue(matriz.ubicar(0, 0));
		assertTrue(matriz.validateSolucion());
	}

	@Test
	public void playingACell() {
		panel.reiniciarActual();
		click(celda(4, 4));
		assertTrue(seleccionada(4, 4));
		teclear(celda(4, 4), '7');
		assertEquals("7", celda(4, 4).getText());
		teclear(celda(4, 4), '0');
		assertEquals("", celda(4, 4).getText());
		teclear(celda(4, 4), '7');
		teclear(celda(4, 4), 'a');
		// A letter typed after a digit leaves the cell empty.
		assertEquals("", celda(4, 4).getText());

		click(celda(0, 0));
		flecha(celda(0, 0), KeyEvent.VK_LEFT);
		flecha(celda(0, 0), KeyEvent.VK_UP);
		// Moves past the board's edge keep the selection where it is.
		assertTrue(seleccionada(0, 0));
		flecha(celda(0, 0), KeyEvent.VK_RIGHT);
		assertTrue(seleccionada(0, 1));
		flecha(celda(0, 1), KeyEvent.VK_DOWN);
		assertTrue(seleccionada(1, 1));
		assertFalse(seleccionada(0, 1));
		click(celda(8, 8));
		flecha(celda(8, 8), KeyEvent.VK_RIGHT);
		flecha(celda(8, 8), KeyEvent.VK_DOWN);
		assertTrue(seleccionada(8, 8));
	}

	@Test
	public void verificar() {
		panel.reiniciarActual();
		teclearTablero('2');
		assertFalse(panel.checkAll());
		teclearTablero(' ');
		assertFalse(panel.checkAll());
		teclearTablero('1');
		assertTrue(panel.checkAll());
		teclear(celda(0, 0), '2');
		// After a successful check, typing into a cell no longer changes it.
		assertEquals("1", celda(0, 0).getText());
	}

	@Test
	public void reiniciarClearsEntriesAndKeepsClues() {
		panel.nuevoJuego(JuegoPanel.Dificultad.DIFICIL);
		String antes = "";
		for (int i = 0; i < 81; i++) {
			Posicion p = (Posicion) panel.getComponent(i);
			antes += p.getText() + ",";
			teclear(p, '3');
		}
		panel.reiniciarActual();
		String despues = "";
		for (int i = 0; i < 81; i++) {
			despues += ((Posicion) panel.getComponent(i)).getText() + ",";
		}
		// Resetting removes every typed '3' and restores each cell's earlier text.
		assertEquals(antes, despues);
		assertTrue(antes.matches(".*[1-9].*"));
	}
}
