/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the events of the
 * telephony control.
 */
package vcommerce.core.sc;

public abstract class TelephonyEvent extends Event {
}
