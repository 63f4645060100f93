/*
 * Names slot-click outcomes; DENY_CLICK is the only constant declared here.
 */
package dev.lorvitro.serverapi.api.gui;

public enum SAPI_SLOT_CLICK {
  DENY_CLICK
}
