/*
 * Declares one callback, focusChanged, which receives the current Coordenada as its only argument.
 */
package net.lorrolix.sudokuj.observer;

import net.lorrolix.sudokuj.view.misc.Coordenada;

public interface PosicionObserver {
	
	public void focusChanged(Coordenada coordenadaActual);

}
