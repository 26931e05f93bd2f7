/*
 * Shows a modal dialog of three fixed, centered labels, placed over the middle of the owner frame.
 * The constructor stores the owner before initialize runs, because initialize reads the owner's
 * bounds and size to work out the position. The content pane and its labels are built on the first
 * call to getJContentPane and reused afterwards.
 */
package net.lorrolix.sudokuj.view.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AboutDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JLabel jLabel = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private Frame owner; //Aqui iré al owner para centrarlo!

	public AboutDialog(Frame _owner) {
		super(_owner);
		owner = _owner; //para luego centrarlo...
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setSize(244, 132);
		this.setTitle("Acerca de SudokuJ");
		// A null owner fails here with a NullPointerException, so the dialog needs a real frame.
		Rectangle r = owner.getBounds();
		Dimension padre = owner.getSize();		
		// 122 is half the dialog width of 244. For a 323 by 411 owner, x is 323/2 - 122 = 39 and y
		// is 411/2 - 75 = 130 past the owner's corner.
		int parentWidth = (int) padre.getWidth() / 2 - 122;
		int parentHeight = (int) padre.getHeight() / 2 - 75;
		this.setBounds(new Rectangle((int) r.getX() + parentWidth, (int) r.getY() + parentHeight, 244, 132));
		this.setContentPane(getJContentPane());
		this.setModal(Boolean.TRUE);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The labels are created only on the first call, so later calls return the same panel.
		if (jContentPane == null) {
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(16, 62, 199, 34));
			jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel2.setText("Buenos Aires, Argentina");
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(17, 37, 198, 26));
			jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel1.setText("sudokuDev - 2007");
			jLabel = new JLabel();
			jLabel.setText("SUDOKUJ");
			jLabel.setHorizontalAlignment(SwingConstants.CENTER);
			jLabel.setBounds(new Rectangle(18, 16, 196, 22));
			jContentPane = new JPanel();
			// With no layout manager, each label's setBounds is its only placement, so the labels
			// must stay inside the 244 by 132 area.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel, null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel2, null);
		}
		return jContentPane;
	}

}
