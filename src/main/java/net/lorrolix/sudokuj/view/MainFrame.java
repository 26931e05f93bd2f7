package net.lorrolix.sudokuj.view;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.lorrolix.sudokuj.view.dialog.AboutDialog;
import net.lorrolix.sudokuj.view.dialog.AyudaDialog;
import net.lorrolix.sudokuj.view.panel.JuegoPanel;
import net.lorrolix.sudokuj.view.panel.RelojPanel;

/**
 * Main window: a fixed layout holding the board, the clock and the check and restart buttons, with
 * flags tracking whether a game is running or was won.
 */
public class MainFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	
	private JPanel jContentPane = null;
	private JMenuBar barraMenu = null;
	private JMenu archivoMenu = null;
	private JMenu helpMenu = null;
	private JMenuItem cerrarMenuItem = null;
	private JMenu nuevoMenu = null;
	private JMenuItem facilMenuItem = null;
	private JMenuItem medioMenuItem = null;
	private JMenuItem dificilMenuItem = null;
	private JuegoPanel juegoPanel = null;
	/**
	 * Only one of flagIniciado and flagGanado is set after a game starts or is won; both stay
	 * false until the first game.
	 */
	private boolean flagIniciado = Boolean.FALSE;
	private boolean flagGanado = Boolean.FALSE;
	private JButton verificarBtn = null;
	private JButton reiniciarBtn = null;
	private RelojPanel reloj = null;
	private JMenuItem aboutMenuItem = null;
	private JMenuItem ayudaMenuItem = null;

	/**
	 * This is the default constructor
	 */
	public MainFrame() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		this.setContentPane(getJContentPane());
		this.setJMenuBar(getBarraMenu());
		this.setTitle("SudokuJ");
		this.setResizable(Boolean.FALSE);
		this.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the window: half the screen minus roughly half of the 323x411 frame, so on a
		// 1024x768 screen the corner lands at (342, 179).
		int x = (int) screen.getWidth() / 2 - 170;
		int y = (int) screen.getHeight() / 2 - 205;
		this.setBounds(new Rectangle(x, y, 323, 411));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// A null layout means every child positions itself with setBounds, so the coordinates
			// in the getters must agree with the frame size.
			jContentPane.setLayout(null);
			jContentPane.add(getJuegoPanel(), null);
			jContentPane.add(getVerificarBtn(), null);
			jContentPane.add(getReiniciarBtn(), null);
			jContentPane.add(getReloj(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes barraMenu	
	 * 	
	 * @return javax.swing.JMenuBar	
	 */
	private JMenuBar getBarraMenu() {
		if (barraMenu == null) {
			barraMenu = new JMenuBar();
			barraMenu.add(getArchivoMenu());
			barraMenu.add(getHelpMenu());
		}
		return barraMenu;
	}

	/**
	 * This method initializes archivoMenu	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getArchivoMenu() {
		if (archivoMenu == null) {
			archivoMenu = new JMenu();
			archivoMenu.setText("Archivo");
			archivoMenu.add(getNuevoMenu());
			archivoMenu.add(getCerrarMenuItem());
		}
		return archivoMenu;
	}

	/**
	 * This method initializes helpMenu	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getHelpMenu() {
		if (helpMenu == null) {
			helpMenu = new JMenu();
			helpMenu.setText("Ayuda");
			helpMenu.add(getAyudaMenuItem());
			helpMenu.add(getAboutMenuItem());
		}
		return helpMenu;
	}

	/**
	 * This method initializes cerrarMenuItem	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getCerrarMenuItem() {
		if (cerrarMenuItem == null) {
			cerrarMenuItem = new JMenuItem();
			cerrarMenuItem.setText("Salir");
			cerrarMenuItem.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					cerrarMenuItem_actionPerformed();
				}
			});
		}
		return cerrarMenuItem;
	}


	/**
	 * Closes the window as its close button does, so EXIT_ON_CLOSE ends the program even while a
	 * clock thread still runs.
	 */
	private void cerrarMenuItem_actionPerformed() {
		this.dispatchEvent(new java.awt.event.WindowEvent(this, java.awt.event.WindowEvent.WINDOW_CLOSING));
	}
	
	/**
	 * This method initializes nuevoMenu	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getNuevoMenu() {
		if (nuevoMenu == null) {
			nuevoMenu = new JMenu();
			nuevoMenu.setText("Nuevo");
			nuevoMenu.add(getFacilMenuItem());
			nuevoMenu.add(getMedioMenuItem());
			nuevoMenu.add(getDificilMenuItem());
		}
		return nuevoMenu;
	}

	/**
	 * This method initializes facilMenuItem	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getFacilMenuItem() {
		if (facilMenuItem == null) {
			facilMenuItem = new JMenuItem();
			facilMenuItem.setText("Fácil");			
			facilMenuItem.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					dificultad_actionPerformed(JuegoPanel.Dificultad.FACIL);
				}
			});
		}
		return facilMenuItem;
	}

	/**
	 * This method initializes medioMenuItem	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getMedioMenuItem() {
		if (medioMenuItem == null) {
			medioMenuItem = new JMenuItem();
			medioMenuItem.setText("Medio");
			medioMenuItem.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					dificultad_actionPerformed(JuegoPanel.Dificultad.MEDIA);
				}
			});
		}
		return medioMenuItem;
	}

	/**
	 * This method initializes dificilMenuItem	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getDificilMenuItem() {
		if (dificilMenuItem == null) {
			dificilMenuItem = new JMenuItem();
			dificilMenuItem.setText("Difícil");
			dificilMenuItem.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					dificultad_actionPerformed(JuegoPanel.Dificultad.DIFICIL);
				}
			});
		}
		return dificilMenuItem;
	}
	
	/**
	 * Asks for confirmation only while a game is in progress; with no game running, respuesta
	 * stays YES_OPTION and a new game starts directly.
	 */
	private void dificultad_actionPerformed(JuegoPanel.Dificultad dificultad) {
		int respuesta = JOptionPane.YES_OPTION;
		if (this.flagIniciado) {
			// The clock is paused before the modal dialog so the time spent answering is not
			// counted.
			reloj.pausaReloj();
			respuesta = JOptionPane.showConfirmDialog(this, "Desea abandonar el juego actual?", "ATENCION", JOptionPane.YES_NO_OPTION);
		}
		// A NO answer or closing the dialog returns another value and resumes the paused clock.
		if (respuesta == JOptionPane.YES_OPTION) {
			// The game is marked as started before the board is filled and the clock started, so a
			// later check or restart sees a running game.
			this.iniciarJuego();
			juegoPanel.nuevoJuego(dificultad);
			reloj.startReloj();			
		} else {
			// Only reached after the clock was paused above, because respuesta can differ from
			// YES_OPTION only when flagIniciado was true.
			reloj.resumeReloj();
		}
		
	}

	/**
	 * This method initializes juegoPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJuegoPanel() {
		if (juegoPanel == null) {
			juegoPanel = new JuegoPanel();
			juegoPanel.setBounds(new Rectangle(24, 32, 270, 270));
		}
		return juegoPanel;
	}

	/**
	 * This method initializes verificarBtn	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getVerificarBtn() {
		if (verificarBtn == null) {
			verificarBtn = new JButton();
			verificarBtn.setBounds(new Rectangle(26, 317, 104, 24));
			verificarBtn.setText("Verificar");
			verificarBtn.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					verificarBtn_actionPerformed();
				}
			});
		}
		return verificarBtn;
	}
	
	/**
	 * Does nothing unless a game is running, so a finished or unstarted board can't be checked
	 * again.
	 */
	private void verificarBtn_actionPerformed() {
		if (this.flagIniciado) {
			if (this.juegoPanel.checkAll()) { //Si el jugador gano...
				reloj.pausaReloj(); //... se pausa el reloj, se muestra un mensaje y se termina el reloj.
				// The clock is read after pausing it so the reported time excludes the dialog.
				JOptionPane.showMessageDialog(this, "Felicitaciones, resuelto en " + reloj.getValue(), "CORRECTO", JOptionPane.INFORMATION_MESSAGE);
				reloj.finalizeReloj();
				// After a win, flagIniciado is false, so new-game choices skip the confirmation
				// and restart takes the won-game branch.
				this.juegoGanado();
			} else { //Si ingreso mal.
				JOptionPane.showMessageDialog(this, "La solución no es correcta", "INCORRECTO", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * This method initializes reiniciarBtn	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getReiniciarBtn() {
		if (reiniciarBtn == null) {
			reiniciarBtn = new JButton();
			reiniciarBtn.setBounds(new Rectangle(196, 317, 95, 24));
			reiniciarBtn.setText("Reiniciar");
			reiniciarBtn.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					reiniciarBtn_actionPerformed();
				}
			});
		}
		return reiniciarBtn;
	}

	/**
	 * A running game is restarted with its clock reset to zero. A won game can be replayed, which
	 * restarts it as a running game. With neither flag set, it does nothing.
	 */
	private void reiniciarBtn_actionPerformed() {
		if (this.flagIniciado) {
			reloj.pausaReloj();
			int respuesta = JOptionPane.showConfirmDialog(this, "Reiniciar el juego actual?", "ATENCION", JOptionPane.YES_NO_OPTION);
			// Any answer but YES_OPTION resumes the clock that was paused before the question.
			if (respuesta == JOptionPane.YES_OPTION) {
				juegoPanel.reiniciarActual();
				reloj.restartReloj();
			} else {
				reloj.resumeReloj();
			}
		}else if (this.flagGanado) { //Si gano, pero quiere reiniciar!
			// The clock is already finished here, so it is not paused or resumed around the
			// dialog.
			int respuesta = JOptionPane.showConfirmDialog(this, "Reiniciar el mismo juego?", "ATENCION", JOptionPane.YES_NO_OPTION);
			if ( respuesta == JOptionPane.YES_OPTION) { //Reinicia el mismo en el actual (ya resuelto.), y lo reinicia!
				juegoPanel.reiniciarActual();
				this.iniciarJuego(); //marca el juego como iniciado.
				reloj.startReloj(); //Lo inicia.
			}
		}
	}

	/**
	 * This method initializes reloj	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getReloj() {
		if (reloj == null) {
			reloj = new RelojPanel();
			// The clock panel lays out its own children with GridBagLayout even though the content
			// pane uses absolute positions.
			reloj.setLayout(new GridBagLayout());
			reloj.setBounds(new Rectangle(100, 2, 116, 26));
		}
		return reloj;
	}

	private void iniciarJuego() {
		this.flagIniciado = Boolean.TRUE;
		this.flagGanado = Boolean.FALSE;
	}
	
	private void juegoGanado() {
		this.flagIniciado = Boolean.FALSE;
		this.flagGanado = Boolean.TRUE;
	}

	/**
	 * This method initializes aboutMenuItem	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getAboutMenuItem() {
		if (aboutMenuItem == null) {
			aboutMenuItem = new JMenuItem();
			aboutMenuItem.setText("Acerca de...");
			aboutMenuItem.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					aboutMenuItem_actionPerformed();
				}
			});
		}
		return aboutMenuItem;
	}

	private void aboutMenuItem_actionPerformed() {
		AboutDialog about = new AboutDialog(this);
		about.setVisible(true);
	}
	
	/**
	 * This method initializes ayudaMenuItem	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getAyudaMenuItem() {
		if (ayudaMenuItem == null) {
			ayudaMenuItem = new JMenuItem();
			ayudaMenuItem.setText("Ayuda");
			ayudaMenuItem.addActionListener(new java.awt.event.ActionListener() { 
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					ayudaMenuItem_actionPerformed();
				}
			});
		}
		return ayudaMenuItem;
	}
	
	private void ayudaMenuItem_actionPerformed() {
		AyudaDialog ayuda = new AyudaDialog(this);
		ayuda.setVisible(true);
	}


}
