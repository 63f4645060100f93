/*
 * Lets callers reset a handler's requirement value without referencing the mixin class.
 */
package dev.lorvitro.serverapi.ifaces.gui.input;

public interface IInputGUI {

  void clearRequirements();
}
