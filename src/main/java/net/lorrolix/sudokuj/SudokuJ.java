package net.lorrolix.sudokuj;

import javax.swing.SwingUtilities;

import net.lorrolix.sudokuj.view.MainFrame;

/**
 * Starts the game: shows the main window on the Swing event thread.
 */
public class SudokuJ {

	public static void main(String[] args) {
		// Swing components must be built and shown on the event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new MainFrame().setVisible(Boolean.TRUE);
			}
		});
	}
}
