package net.lorrolix.sudokuj.view.misc;

/**
 * Row (x) and column (y) of a board cell, or of a 3x3 box; a move never leaves the 9x9 board.
 */
public class Coordenada {
	/**
	 * Last index of the 9x9 board; every move stops at 0 or MAX.
	 */
	private static final int MAX = 8;
	private int x;
	private int y;

	public Coordenada(int _x, int _y) {
		x = _x;
		y = _y;
	}

	public Coordenada(Coordenada otra) {
		this(otra.getX(), otra.getY());
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void moveUp() {
		if (x > 0) {
			x--;
		}
	}

	public void moveDown() {
		if (x < MAX) {
			x++;
		}
	}

	public void moveLeft() {
		if (y > 0) {
			y--;
		}
	}

	public void moveRigth() {
		if (y < MAX) {
			y++;
		}
	}
}
