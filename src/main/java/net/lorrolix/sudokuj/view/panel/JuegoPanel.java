/*
 * Shows the Sudoku board as a 9×9 grid panel and passes game commands to the shared MatrizVisual,
 * which is created once when the class loads. A new game follows a fixed order: unlock and clear
 * every cell, fill a full solution from the top-left cell, then keep the difficulty's number of
 * random cells as givens and blank the rest.
 */
package net.lorrolix.sudokuj.view.panel;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.JPanel;

import net.lorrolix.sudokuj.view.misc.MatrizVisual;

public class JuegoPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final int CANT_ROWS = 9;
	private static final int CANT_COLS = 9;
	// Matriz del juego
	private static MatrizVisual matrizVisual = new MatrizVisual(CANT_ROWS,
			CANT_COLS);

	public enum Dificultad {
		/**
		 * Each value is how many random cell picks become givens. Fewer picks means fewer clues.
		 */
		FACIL(32), MEDIA(29), DIFICIL(25);
		int valor;

		Dificultad(int _valor) {
			valor = _valor;
		}

		public int getValor() {
			return valor;
		}
	}

	public JuegoPanel() {
		super();
		initialize();
	}

	private void initialize() {
		GridLayout gridLayout = new GridLayout(CANT_ROWS, CANT_COLS);
		setLayout(gridLayout);
		setBackground(Color.WHITE);
		setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		setBounds(new Rectangle(0, 0, 270, 270));

		matrizVisual.init(this);
	}

	public void nuevoJuego(Dificultad dif) {
		int cantidad = dif.getValor();
		// Filling needs an empty board, because the placement checks count any values already
		// present.
		matrizVisual.reiniciar(Boolean.TRUE);
		matrizVisual.ubicar(0, 0);
		matrizVisual.marcarSoloLectura(cantidad);
	}

	public void reiniciarActual() {
		matrizVisual.reiniciar(Boolean.FALSE);
	}

	public boolean checkAll() {
		return matrizVisual.validateSolucion();
	}
}
