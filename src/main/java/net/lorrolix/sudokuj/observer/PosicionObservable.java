/*
 * Declares one way to register a PosicionObserver, addObserver, with no removal or notification
 * method.
 */
package net.lorrolix.sudokuj.observer;

public interface PosicionObservable {
	
	public void addObserver(PosicionObserver obs);

}
