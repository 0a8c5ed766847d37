/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a phrase of a dynamic grammar, {id, text, nl}.
 */
package vcommerce.core.util;

public class TextPhrase extends KVSet {
}
