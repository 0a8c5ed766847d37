/*
 * Stand-in for the framework API that the project imports (vcommerce.core.util): a list of phrases, {list}.
 */
package vcommerce.core.util;

public class TextPhraseList extends KVSet {
}
