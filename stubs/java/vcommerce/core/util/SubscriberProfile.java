/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a subscriber profile.
 */
package vcommerce.core.util;

public class SubscriberProfile extends KVSet {
}
