/*
 * Stand-in for the framework API that the project imports (vcommerce.core.sc): the events of the
 * speech channel itself.
 */
package vcommerce.core.sc;

public abstract class SpeechChannelEvent extends Event {
}
