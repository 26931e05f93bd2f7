/*
 * Shows elapsed play time as HH:MM:SS, counted by a background thread that updates the label once
 * per second. startReloj must be called before the pause, resume, restart, value and finish
 * methods, because they all use the current thread and finalizeReloj sets it back to null.
 */
package net.lorrolix.sudokuj.view.panel;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class RelojPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final String INIT_TEXT = "00:00:00";
	private JLabel relojLabel = null;
	private RelojThread thread;

	public RelojPanel() {
		super();
		initialize();
	}

	private void initialize() {
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		relojLabel = new JLabel();
		relojLabel.setText(INIT_TEXT);
		relojLabel.setHorizontalAlignment(SwingConstants.CENTER);
		relojLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		relojLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
		setSize(152, 23);
		setLayout(new GridBagLayout());
		add(relojLabel, gridBagConstraints);
	}
	
	public void startReloj(){
		// Each call starts a new counter from zero.
		thread = new RelojThread(relojLabel);
		thread.start();
	}
	
	public void finalizeReloj(){
		// Interrupting wakes the thread from sleep or wait. The resulting InterruptedException
		// ends its run loop.
		thread.interrupt();
		thread = null;
	}
	
	public void pausaReloj(){
		thread.setPausa(Boolean.TRUE);
	}
	
	public void resumeReloj(){
		thread.setPausa(Boolean.FALSE);
	}
	
	public void restartReloj(){
		thread.restart();
	}
	
	public String getValue(){
		// Reads the label, which is updated later on the event thread, so it may trail the count
		// by one tick.
		return thread.getValue();
	}

	private class RelojThread extends Thread {
		private JLabel showReloj;
		private boolean pausa = Boolean.FALSE;
		/**
		 * Guarded by the thread's own lock, which it shares with setPausa and restart.
		 */
		private int seg = 0;

		public RelojThread(JLabel reloj) {
			this.showReloj = reloj;
		}

		public void run(){
			setReloj(0);
			try {
				while ( Boolean.TRUE ) {
					sleep(1000);
					synchronized (this) {
						// The pause is seen only after the current one-second sleep ends. While
						// paused, the thread waits until setPausa(false) notifies it.
						while (pausa) {
							wait();
						}
						// Counts under the lock, so a restart is not overwritten by the old count.
						setReloj(++seg);
					}
				}
			} catch (InterruptedException intEx) {
			}
		}

		/**
		 * 3725 seconds gives hora = 1, min = 2, seg = 5, shown as "01:02:05".
		 */
		private void setReloj(int segundos) {
			int hora, min, seg;
			hora = segundos / 3600;
			min = (segundos / 60) % 60;
			seg = segundos % 60;
			String horaShow, minShow, segShow;
			horaShow = hora <= 9 ? ("0" + hora) : String.valueOf(hora);
			minShow = min <= 9 ? ("0" + min) : String.valueOf(min);
			segShow = seg <= 9 ? ("0" + seg) : String.valueOf(seg);
			final String texto = horaShow + ":" + minShow + ":" + segShow;
			// The label is only changed on the event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showReloj.setText(texto);
				}
			});
		}

		public synchronized void setPausa(boolean newPausa) {
			this.pausa = newPausa;
			if (!this.pausa) {
				notify();
			} 
		}

		public synchronized void restart() {
			setPausa(Boolean.FALSE);
			// The next tick increments seg to 0, so the display returns to 00:00:00.
			seg = -1;
		}
		
		public String getValue(){
			return showReloj.getText();
		}

	}
}
