/*
 * Draws one board cell as a focusable label and turns user input into changes of its text and
 * selection. Clicks and arrow-key releases are passed to a single observer as the coordinate to
 * select. Typed characters change the text only when the cell is editable and not finished. Cells
 * start out marked finished, so typing stays blocked until something clears that flag. The shown
 * value is the label text, read back as 0 when empty.
 */
package net.lorrolix.sudokuj.view.panel;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import net.lorrolix.sudokuj.observer.PosicionObservable;
import net.lorrolix.sudokuj.observer.PosicionObserver;
import net.lorrolix.sudokuj.view.misc.Coordenada;

public class Posicion extends JLabel implements
		PosicionObservable {
	private static final long serialVersionUID = 1L;

	private Coordenada coordenada;
	private PosicionObserver observer;
	private boolean readOnly = Boolean.FALSE;
	private boolean isTerminated = Boolean.TRUE;
	private String valorCorrecto;

	public Posicion(int x, int y) {
		super();
		coordenada = new Coordenada(x, y);
		init();
	}

	private void init() {
		setBounds(0, 0, 30, 30);
		setHorizontalTextPosition(JLabel.CENTER);
		setVerticalAlignment(JLabel.CENTER);
		setVerticalTextPosition(JLabel.CENTER);
		setHorizontalAlignment(JLabel.CENTER);
		this.setBackground(Color.WHITE);
		setOpaque(Boolean.TRUE);
		setFocusable(Boolean.TRUE);
		// With traversal keys turned off, keys such as Tab reach the key listeners instead of
		// moving focus.
		setFocusTraversalKeysEnabled(Boolean.FALSE);
		
		calculaBorder();
		
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				mouseClickedAction();
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {    
				keyTiped_action(e);
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {    
				keyReleased_action(e);
			}
		});
	}

	private void keyReleased_action(KeyEvent e) {    
		// Works on a copy so this cell's own coordinate is not changed. Keys other than the four
		// arrows return without notifying the observer.
		Coordenada nuevaPosicion = new Coordenada(this.coordenada);
		switch(e.getKeyCode()){
		case KeyEvent.VK_LEFT:
			nuevaPosicion.moveLeft();
			break;
		case KeyEvent.VK_UP:
			nuevaPosicion.moveUp();
			break;
		case KeyEvent.VK_RIGHT:
			nuevaPosicion.moveRigth();
			break;
		case KeyEvent.VK_DOWN:
			nuevaPosicion.moveDown();
			break;
		default:
			return;
		}
		observer.focusChanged(nuevaPosicion);
	}

	private void keyTiped_action(KeyEvent e) {
		// Any key but 1-9 clears the cell; locked or finished cells ignore typing.
		if(!readOnly && !isTerminated){
			char input = e.getKeyChar();
			if (input >= '1' && input <= '9') {
				setText(String.valueOf(input));
			}else{
				setText("");
			}
		}
	}
	
	private void mouseClickedAction() {
		observer.focusChanged(coordenada);
	}

	private void calculaBorder() {
		int top=1, rigth=0, left=1, bottom=0;
		// Every cell draws a top and left line. Cells in the last row or column of a block also
		// draw a bottom or right line, and the next cell's top or left line then doubles the block
		// edge. For example, the cell in row 2 gets bottom = 1.
		if((coordenada.getX()+1)%3 == 0){
			bottom=1;
		}
		if((coordenada.getY()+1)%3 == 0){
			rigth=1;
		}
		setBorder(BorderFactory.createMatteBorder(top, left, bottom, rigth, SystemColor.controlText));
	}

	public void setFocus(boolean focus) {
		// Read-only cells keep their given-cell colour when selected.
		if(!this.readOnly){
			this.setBackground(focus ? Color.lightGray : Color.WHITE);
		}
		if(focus){
			grabFocus();
		}
	}

	@Override
	public void addObserver(PosicionObserver _observer) {
		// Replaces any earlier observer, since only one is kept.
		observer = _observer;
	}

	public Coordenada getCorredenada() {
		return coordenada;
	}

	public void setReadOnly(boolean isRO) {
		this.readOnly = isRO;
		// Given cells get a pale yellow background. Unlocking a cell sets it back to white.
		this.setBackground(readOnly ? new Color(248, 249, 189) : Color.WHITE);
	}
	
	public boolean getReadOnly(){
		return readOnly;
	}

	public int getValue() {
		// Text only ever holds an empty string or a digit, whether typed (1–9) or set by setValue.
		return getText().length()==0 ? 0 : Integer.parseInt(getText());
	}

	public void setValue(int valorInt) {
		setText(String.valueOf(valorInt));
	}

	public Coordenada getSubMatriz() {
		// Row or column 7 maps to block index 2.
		int x = (int) Math.floor(coordenada.getX()/3.);
		int y = (int) Math.floor(coordenada.getY()/3.);
		return new Coordenada(x, y);
	}

	public void setTerminated(boolean newIsTerminated) {
		isTerminated = newIsTerminated;
	}

	public void blank() {
		setText("");
	}

	public void setValorCorrecto(String newValorCorrecto) {
		this.valorCorrecto = newValorCorrecto;
	}
	
	public String getValorCorrecto() {
		return valorCorrecto;
	}

}
