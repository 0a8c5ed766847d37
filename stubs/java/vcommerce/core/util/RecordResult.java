/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): the result of a recording, {fileName, length}.
 */
package vcommerce.core.util;

public class RecordResult extends KVSet {
}
