/*
 * Holds the 9×9 grid of cell labels in a static array and drives it: it builds and registers the
 * cells, tracks the one selected cell, fills a random complete solution by backtracking, hides all
 * but some random given cells, clears the board and checks a finished one. Each cell reports
 * clicks and arrow moves back through focusChanged. The row, column and 3×3 block checks skip
 * empty cells (value 0), so they serve both the partly filled board during generation and the full
 * board during validation. A complete solution must be placed before marcarSoloLectura, which
 * blanks every cell that is not read-only.
 */
package net.lorrolix.sudokuj.view.misc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lorrolix.sudokuj.observer.PosicionObserver;
import net.lorrolix.sudokuj.view.panel.JuegoPanel;
import net.lorrolix.sudokuj.view.panel.Posicion;

public class MatrizVisual implements PosicionObserver {
	private static Posicion[][] matriz;
	private Coordenada posicionSeleccionada;

	public MatrizVisual(int rows, int cols) {
		matriz = new Posicion[rows][cols];
	}

	/**
	 * Creates every cell in row-major order, so a GridLayout fills the container to match the
	 * array. It also makes this object each cell's observer. It must run once before any other
	 * method touches the array.
	 */
	public void init(JuegoPanel container) {
		for (int i = 0; i < matriz.length; i++) {
			for (int j = 0; j < matriz[i].length; j++) {
				matriz[i][j] = new Posicion(i, j);
				container.add(matriz[i][j]);
				matriz[i][j].addObserver(this);
			}
		}
	}

	@Override
	public void focusChanged(Coordenada coordenada) {
		if (posicionSeleccionada != null) {
			matriz[posicionSeleccionada.getX()][posicionSeleccionada.getY()]
					.setFocus(Boolean.FALSE);
		}
		posicionSeleccionada = coordenada;
		matriz[posicionSeleccionada.getX()][posicionSeleccionada.getY()]
				.setFocus(Boolean.TRUE);
	}

	// Rellena el tablero por backtracking desde la posicion (x, y)
	public boolean ubicar(int x, int y) {
		// Runs after the last cell (8, 8) has been placed, when the column has moved past the end
		// of row 8.
		if (y == 9 && x == 8) {
			return true;
		} else {
			// Wraps to the next row, e.g. (3, 9) becomes (4, 0).
			if (y == 9) {
				y = 0;
				x++;
			}
			Coordenada semilla = new Coordenada(x, y);
			List<Integer> valores = getValores();
			for (int i = 0; i < valores.size(); i++) {
				matriz[semilla.getX()][semilla.getY()]
						.setValue(valores.get(i));
				// Only the placed cell's row, column and block are checked. Later cells are still
				// blank and are skipped, so a failure means the new value clashes with an earlier
				// cell.
				if (checkFila(semilla.getX()) && checkColumna(semilla.getY())
						&& checkSubMatriz(matriz[semilla.getX()][semilla
								.getY()].getSubMatriz())
						&& ubicar(x, y + 1)) {
					return Boolean.TRUE;
				}
			}
			// Every value failed here or further on, so the cell is cleared before returning. This
			// keeps it from blocking the earlier cell's next try.
			matriz[semilla.getX()][semilla.getY()].blank();
			return Boolean.FALSE;
		}
	}

	/**
	 * With true, every cell is cleared and unlocked. With false, only editable cells are cleared
	 * and the givens stay. In both cases cells are unmarked as finished, which lets typing work
	 * again.
	 */
	public void reiniciar(boolean todos) {
		for (int fila = 0; fila < MatrizVisual.matriz.length; fila++) {
			for (int columna = 0; columna < MatrizVisual.matriz[0].length; columna++) {
				if (todos) {
					matriz[fila][columna].blank();
					matriz[fila][columna].setReadOnly(Boolean.FALSE);
				} else if (!matriz[fila][columna].getReadOnly()) {
					matriz[fila][columna].blank();
				}
				matriz[fila][columna].setTerminated(Boolean.FALSE);
			}
		}
	}

	/**
	 * Short-circuits in order, so any empty cell fails before the duplicate checks run. On success
	 * every cell is marked finished, which blocks further typing.
	 */
	public boolean validateSolucion() {
		boolean correcto = (checkValoresCompletos() && checkFilas()
				&& checkColumnas() && checkSubmatrices());
		if (correcto) {
			markTerminatedPosiciones();
		}
		return correcto;
	}

	private boolean checkValoresCompletos() {
		for (int fila = 0; fila < MatrizVisual.matriz.length; fila++) {
			for (int columna = 0; columna < MatrizVisual.matriz[0].length; columna++) {
				if (matriz[fila][columna].getValue() == 0) {
					return Boolean.FALSE;
				}
			}
		}
		return Boolean.TRUE;
	}

	private boolean checkFilas() {
		for (int fila = 0; fila < MatrizVisual.matriz.length; fila++) {
			if (!checkFila(fila)) {
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}

	private boolean checkColumnas() {
		for (int columna = 0; columna < MatrizVisual.matriz.length; columna++) {
			if (!checkColumna(columna)) {
				return Boolean.FALSE;
			}
		}
		return Boolean.TRUE;
	}

	private boolean checkSubmatrices() {
		for (int fila = 0; fila < 3; fila++) {
			for (int columna = 0; columna < 3; columna++) {
				// Passes block indices 0–2, not cell positions. checkSubMatriz multiplies them by
				// 3.
				if (!checkSubMatriz(new Coordenada(fila, columna))) {
					return Boolean.FALSE;
				}
			}
		}
		return Boolean.TRUE;
	}

	private boolean checkFila(int fila) {
		Map<Integer, Boolean> verificados = new HashMap<Integer, Boolean>();
		for (int columna = 0; columna < 9; columna++) {
			if (matriz[fila][columna].getValue() != 0) {
				if (!checkRepetido(verificados, fila, columna)) {
					return Boolean.FALSE;
				}
			}
		}
		return Boolean.TRUE;
	}

	private boolean checkColumna(int columna) {
		Map<Integer, Boolean> verificados = new HashMap<Integer, Boolean>();
		for (int fila = 0; fila < MatrizVisual.matriz[0].length; fila++) {
			if (matriz[fila][columna].getValue() != 0) {
				if (!checkRepetido(verificados, fila, columna)) {
					return Boolean.FALSE;
				}
			}
		}
		return Boolean.TRUE;
	}

	private boolean checkSubMatriz(Coordenada subMatriz) {
		Map<Integer, Boolean> verificados = new HashMap<Integer, Boolean>();
		for (int fila = 0; fila < 3; fila++) {
			for (int columna = 0; columna < 3; columna++) {
				// Block (1, 2) covers rows 3–5 and columns 6–8.
				if (matriz[subMatriz.getX() * 3 + fila][subMatriz.getY() * 3
						+ columna].getValue() != 0) {
					if (!checkRepetido(verificados, subMatriz.getX() * 3 + fila,
							subMatriz.getY() * 3 + columna)) {
						return Boolean.FALSE;
					}
				}
			}
		}
		return Boolean.TRUE;
	}

	/**
	 * Uses the map as a set of values seen so far. It returns false when the cell's value has
	 * already been seen, and otherwise records it.
	 */
	private boolean checkRepetido(Map<Integer, Boolean> verificados, int fila,
			int columna) {
		if (verificados.containsKey(matriz[fila][columna].getValue())) {
			return Boolean.FALSE;
		} else {
			verificados.put(matriz[fila][columna].getValue(), Boolean.TRUE);
			return Boolean.TRUE;
		}
	}

	private void markTerminatedPosiciones() {
		for (int fila = 0; fila < MatrizVisual.matriz.length; fila++) {
			for (int columna = 0; columna < MatrizVisual.matriz[0].length; columna++) {
				matriz[fila][columna].setTerminated(Boolean.TRUE);
			}
		}
	}

	/**
	 * A freshly shuffled 1–9 order for each cell makes every generated board differ.
	 */
	private List<Integer> getValores() {
		List<Integer> valores = new ArrayList<Integer>(10);
		for (int i = 1; i <= 9; i++) {
			valores.add(i);
		}
		Collections.shuffle(valores);
		return valores;
	}

	public void marcarSoloLectura(int cantidad) {
		// Random picks may land on the same cell more than once, so at most cantidad cells become
		// givens.
		for (int i = 0; i < cantidad; i++) {
			matriz[(int) (Math.random() * 9)][(int) (Math.random() * 9)]
					.setReadOnly(Boolean.TRUE);
		}
		for (int fila = 0; fila < MatrizVisual.matriz.length; fila++) {
			for (int columna = 0; columna < MatrizVisual.matriz[0].length; columna++) {
				if (!matriz[fila][columna].getReadOnly()) {
					matriz[fila][columna].blank();
				}
			}
		}
	}
}
