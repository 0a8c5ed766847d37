/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a database descriptor, {provider, path}.
 */
package vcommerce.core.util;

public class DBDescriptor extends KVSet {
}
