/*
 * Shows a modal, fixed-size help dialog with a bold title above a read-only, scrollable text of
 * the game rules, centered over the owner frame. The constructor stores the owner before
 * initialize, which reads the owner's bounds and size to place the dialog. getJContentPane adds
 * the title and calls getScrollPane, which calls getJTextPane, so the text pane exists before the
 * scroll pane wraps it. Each getter builds its component on the first call and then returns the
 * same one.
 */
package net.lorrolix.sudokuj.view.dialog;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class AyudaDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JLabel tituloLabel = null;
	private JTextPane jTextPane = null;
	private JScrollPane scrollPane = null;
	private Frame owner; //Aqui iré al owner parapoder centrarme!

	public AyudaDialog(Frame _owner) {
		super(_owner);
		this.owner = _owner;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(300, 200);
		// The children use absolute bounds under a null layout, so a fixed size keeps them in
		// place.
		this.setResizable(false);
		this.setTitle("Ayuda de SudokuJ");
		this.setModal(Boolean.TRUE);
		//Lo centro
		Rectangle r = owner.getBounds();
		// A null owner would throw a NullPointerException here.
		Dimension padre = owner.getSize();
		// The offsets 150 and 100 are half of the 300 by 200 dialog. For a 323 by 411 owner, x is
		// 161 - 150 = 11 and y is 205 - 100 = 105 from the owner's corner.
		int parentWidth = (int) padre.getWidth() / 2 - 150;
		int parentHeight = (int) padre.getHeight() / 2 - 100;
		this.setBounds(new Rectangle((int) r.getX() + parentWidth, (int) r.getY() + parentHeight, 300, 200));
		this.setContentPane(getJContentPane());		
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			tituloLabel = new JLabel();
			tituloLabel.setBounds(new Rectangle(10, 8, 228, 27));
			tituloLabel.setFont(new Font("Tahoma", Font.BOLD, 12));
			tituloLabel.setText("Instrucciones de SudokuJ");
			jContentPane = new JPanel();
			// With no layout manager, the title at y 8 and the scroll pane at y 44 are placed only
			// by their bounds.
			jContentPane.setLayout(null);
			jContentPane.add(tituloLabel, null);
			jContentPane.add(getScrollPane(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes scrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			// The text pane becomes the viewport's view, so text taller than the 122-pixel area
			// scrolls.
			scrollPane = new JScrollPane(getJTextPane());
			scrollPane.setBounds(new Rectangle(17, 44, 257, 122));
		}
		return scrollPane;
	}

	/**
	 * This method initializes jTextPane	
	 * 	
	 * @return javax.swing.JTextPane	
	 */
	private JTextPane getJTextPane() {
		if (jTextPane == null) {
			jTextPane = new JTextPane();
			jTextPane.setMargin(new Insets(5, 5, 5, 5));
			jTextPane.setBounds(new Rectangle(0, 0, 257, 122));
			// Read-only, so the user can select the instructions but not change them.
			jTextPane.setEditable(false);
			// Each \n starts a new paragraph, and the pane wraps long lines to the viewport width.
			jTextPane.setText("Las reglas básicas para jugar al SUDOKUJ son muy sencillas.\n" +
							  "Tienes que completar todas las casillas existentes, teniendo en cuenta que no pueden coincidir 2 numeros iguales en la misma fila, columna o subcuadrícula.\n" +
							  "Tan solo puedes rellenar numeros del 1 al 9 (inclusive).\n" +
							  "una vez finalizado puedes comprobar el resultado seleccionando \"Verificar\".");
			// Setting the text moves the caret to its end, so it goes back to 0 afterwards and the
			// view opens at the top.
			jTextPane.setCaretPosition(0);
		}
		return jTextPane;
	}

}
